/*
 * Models a JSON response parsed with Gson: a root holding a list of entries, each carrying
 * identifiers, name and address strings, numeric flags and a nested block with daily records and a
 * location. Every property is bound to its JSON key through @SerializedName, so Kotlin names can
 * change freely but the string keys must match the payload exactly, including the camelCase
 * "wenDu".
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson uses;
 * keys absent from the JSON keep these defaults, such as the empty list here, while an explicit
 * JSON null is still written into the field by reflection.
 */
data class MoRenResult(
    @SerializedName("mo_ren_list")
    val moRenList: List<MoRenItem> = listOf()
) {
    /**
     * One list entry; isTixing and isDingWei are numbers rather than Booleans, defaulting to 0
     * when the key is absent.
     */
    data class MoRenItem(
        @SerializedName("add_time")
        val addTime: Int = 0,
        @SerializedName("app_id")
        val appId: Int = 0,
        @SerializedName("city_code")
        val cityCode: String = "",
        @SerializedName("gf_key")
        val gfKey: String = "",
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("is_tixing")
        val isTixing: Int = 0,
        @SerializedName("is_dingwei")
        val isDingWei: Int = 0,
        @SerializedName("lonlat")
        val lonlat: String = "",
        @SerializedName("name")
        val name: String = "",
        @SerializedName("detail_dizhi")
        val detailDizhi: String = "",
        @SerializedName("uid")
        val uid: Int = 0,
        @SerializedName("wenDu")
        val wenDu: WenDu = WenDu()
    ) {
        /**
         * Nested block of an entry; when absent it becomes an empty instance rather than null,
         * with an empty daily list.
         */
        data class WenDu(
            @SerializedName("daily_fcsts")
            val dailyFcsts: List<DailyFcst> = listOf(),
            @SerializedName("last_update")
            val lastUpdate: String = "",
            @SerializedName("location")
            val location: Location = Location()
        ) {
            /**
             * One daily record; paired _day and _night keys map to separate fields, and wsNight is
             * a Double, so it accepts fractional numbers, whereas the Int fields need whole-number
             * JSON values.
             */
            data class DailyFcst(
                @SerializedName("clouds_day")
                val cloudsDay: Int = 0,
                @SerializedName("clouds_night")
                val cloudsNight: Int = 0,
                @SerializedName("code_day")
                val codeDay: String = "",
                @SerializedName("code_night")
                val codeNight: String = "",
                @SerializedName("date")
                val date: String = "",
                @SerializedName("high")
                val high: Int = 0,
                @SerializedName("low")
                val low: Int = 0,
                @SerializedName("maxrh")
                val maxrh: Int = 0,
                @SerializedName("minrh")
                val minrh: Int = 0,
                @SerializedName("pop")
                val pop: Int = 0,
                @SerializedName("pressure")
                val pressure: Int = 0,
                @SerializedName("text")
                val text: String = "",
                @SerializedName("text_day")
                val textDay: String = "",
                @SerializedName("text_night")
                val textNight: String = "",
                @SerializedName("uv")
                val uv: Int = 0,
                @SerializedName("vis")
                val vis: Int = 0,
                @SerializedName("wa_day")
                val waDay: Int = 0,
                @SerializedName("wa_night")
                val waNight: Int = 0,
                @SerializedName("wc_day")
                val wcDay: String = "",
                @SerializedName("wc_night")
                val wcNight: String = "",
                @SerializedName("wd_day")
                val wdDay: String = "",
                @SerializedName("wd_night")
                val wdNight: String = "",
                @SerializedName("week")
                val week: String = "",
                @SerializedName("ws_day")
                val wsDay: Int = 0,
                @SerializedName("ws_night")
                val wsNight: Double = 0.0
            )

            /**
             * Location inside the nested block, all four fields plain strings defaulting to empty.
             */
            data class Location(
                @SerializedName("areacode")
                val areacode: String = "",
                @SerializedName("country")
                val country: String = "",
                @SerializedName("name")
                val name: String = "",
                @SerializedName("path")
                val path: String = ""
            )
        }
    }
}
