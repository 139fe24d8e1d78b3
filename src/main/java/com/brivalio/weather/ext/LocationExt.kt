/*
 * Builds a short display address from a Baidu location result. The first non-empty pair is
 * returned. It tries the poiRegion name prefixed by town, then district, then city. Next it tries
 * the first poiList entry's name with the same prefixes. After that come town or district with
 * street, then district with town. Last comes city, alone or with street, town or district.
 */
package com.brivalio.weather.ext

import com.baidu.location.BDLocation

fun BDLocation.buildAddress(): String {
    /**
     * 有道具
     * 街道名 + 道具名
     */
    if (town?.isNotEmpty() == true) {
        if (poiRegion != null) {
            if (!poiRegion.name.isNullOrEmpty()) {
                return town + " " + poiRegion.name
            }
        }
    }

    if (district?.isNotEmpty() == true) {
        if (poiRegion != null) {
            if (!poiRegion.name.isNullOrEmpty()) {
                return district + " " + poiRegion.name
            }
        }
    }

    if (poiRegion != null) {
        if (!poiRegion.name.isNullOrEmpty()) {
            return city + " " + poiRegion.name
        }
    }




    // Reached only when poiRegion is null or has no name.
    if (town?.isNotEmpty() == true && !poiList.isNullOrEmpty()) {
        if (poiList[0].name?.isNotEmpty() == true) {
            return town + " " + poiList[0].name
        }
    }

    if (district?.isNotEmpty() == true && !poiList.isNullOrEmpty()) {
        if (poiList[0].name?.isNotEmpty() == true) {
            return district + " " + poiList[0].name
        }
    }


    if (!poiList.isNullOrEmpty()) {
        if (poiList[0].name?.isNotEmpty() == true) {
            return city + " " + poiList[0].name
        }
    }



    // Reached only when neither poiRegion nor the first POI gives a name.
    if (town?.isNotEmpty() == true && street?.isNotEmpty() == true) {
        return town + " " + street
    }

    if (district?.isNotEmpty() == true && street?.isNotEmpty() == true) {
        return district + " " + street
    }

    if (district?.isNotEmpty() == true && town?.isNotEmpty() == true) {
        return "${district} ${town}"
    }

    return if (street?.isNotEmpty() == true) {
        "${city} ${street}"
    } else if (town?.isNotEmpty() == true) {
        "${city} ${town}"
    } else if (district?.isNotEmpty() == true) {
        "${city} ${district}"
    } else {
        city
    }

}
