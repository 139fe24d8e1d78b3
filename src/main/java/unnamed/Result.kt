/*
 * Holds the tree of data classes that one JSON response is deserialized into by Gson, with
 * WeatherResult as the root and each nested JSON object or array mapped to a nested class or list.
 * Every constructor parameter in every class has a default, so Kotlin also generates a no-argument
 * constructor, and Gson uses it. A key that is absent from the JSON therefore keeps its empty
 * string, zero, empty list or default nested object. The classes have no behaviour and share no
 * state, so deserialization is the only way data enters them. An explicit JSON null is still
 * written into the field by reflection.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class WeatherResult(
    @SerializedName("bobaotext")
    val bobaotext: String = "",
    @SerializedName("sh_url")
    val lifeUrl: String = "",
    @SerializedName("yj_url")
    val alarmUrl: String = "",
    @SerializedName("maxWd")
    val maxWd: String = "",
    @SerializedName("minWd")
    val minWd: String = "",
    @SerializedName("xynum")
    val xyNum: String = "",
    @SerializedName("alarm")
    val alarm: List<Alarm> = listOf(),
    @SerializedName("getjiangyuqs")
    val getjiangyuqs: String = "",
    @SerializedName("rc_rl")
    val rcRl: RcRl = RcRl(),
    @SerializedName("realtimeAqi")
    val realtimeAqi: RealtimeAqi = RealtimeAqi(),
    @SerializedName("rili_day")
    val riliDay: List<RiliDay> = listOf(),
    @SerializedName("sheng_huo")
    val shengHuo: ShengHuo = ShengHuo(),
    @SerializedName("weather")
    val weather: Weather = Weather(),
    @SerializedName("weatherHour")
    val weatherHour: WeatherHour2 = WeatherHour2(),
    @SerializedName("yue_ling")
    val yueLing: YueLing = YueLing(),
    @SerializedName("realtime")
    val realTime: RealTime = RealTime(),
) {

    /**
     * Every Alarm property is a String, so codes such as level and levelCode are kept exactly as
     * sent. Any numeric comparison needs explicit parsing by the reader. A missing alarm array
     * leaves the root with an empty list rather than null.
     */
    data class Alarm(
        @SerializedName("areacode")
        val areacode: String = "",
        @SerializedName("desc")
        val desc: String = "",
        @SerializedName("effective")
        val effective: String = "",
        @SerializedName("expires")
        val expires: String = "",
        @SerializedName("geocode")
        val geocode: String = "",
        @SerializedName("level")
        val level: String = "",
        @SerializedName("levelCode")
        val levelCode: String = "",
        @SerializedName("public_time")
        val publicTime: String = "",
        @SerializedName("title")
        val title: String = "",
        @SerializedName("type")
        val type: String = "",
        @SerializedName("typeCode")
        val typeCode: String = ""
    )

    /**
     * Pairs a Location with a list of Sunrise entries. Gson builds the list element by element, so
     * the entries keep the order of the JSON array and are not sorted.
     */
    data class RcRl(
        @SerializedName("location")
        val location: Location = Location(),
        @SerializedName("sunrises")
        val sunrises: List<Sunrise> = listOf()
    ) {
        /**
         * Has the same four string keys as the Location classes in RealtimeAqi, ShengHuo, Weather,
         * WeatherHour2 and RealTime, but each of these is its own type. A value of one cannot be
         * passed where another is expected without copying the fields across.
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

        /**
         * dataTime, sunrise and sunset are kept as raw strings with no time parsing. Format checks
         * and time-zone handling fall to the code that reads them.
         */
        data class Sunrise(
            @SerializedName("data_time")
            val dataTime: String = "",
            @SerializedName("sunrise")
            val sunrise: String = "",
            @SerializedName("sunset")
            val sunset: String = ""
        )
    }

    /**
     * aqiDailyFcsts holds one AqiDailyFcst per JSON array element, in array order, and lastUpdate
     * is an unparsed string.
     */
    data class RealtimeAqi(
        @SerializedName("aqi_daily_fcsts")
        val aqiDailyFcsts: List<AqiDailyFcst> = listOf(),
        @SerializedName("last_update")
        val lastUpdate: String = "",
        @SerializedName("location")
        val location: Location = Location()
    ) {
        /**
         * The readings are Int except co, which is Double. Gson accepts a quoted integer such as
         * "12" and reads it as 12. A fractional value such as 12.5 in an Int field makes Gson
         * throw JsonSyntaxException for the whole parse. A missing key leaves 0, which looks the
         * same as a reading of zero. RealTime.RtAir repeats these fields and adds pollutant and
         * stations.
         */
        data class AqiDailyFcst(
            @SerializedName("aqi")
            val aqi: Int = 0,
            @SerializedName("aqi_level")
            val aqiLevel: String = "",
            @SerializedName("co")
            val co: Double = 0.0,
            @SerializedName("date")
            val date: String = "",
            @SerializedName("no2")
            val no2: Int = 0,
            @SerializedName("o3")
            val o3: Int = 0,
            @SerializedName("pm10")
            val pm10: Int = 0,
            @SerializedName("pm25")
            val pm25: Int = 0,
            @SerializedName("so2")
            val so2: Int = 0
        )

        /**
         * The shared four-string Location shape, as its own type scoped to RealtimeAqi.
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

    /**
     * festival is List<Any>, so Gson picks each element's type itself: a string becomes String, a
     * number becomes Double and an object becomes a map. Readers must check element types before
     * casting. nextstDays and stDays are Strings, so any day arithmetic needs parsing first.
     */
    data class RiliDay(
        @SerializedName("date")
        val date: String = "",
        @SerializedName("festival")
        val festival: List<Any> = listOf(),
        @SerializedName("fitting")
        val fitting: String = "",
        @SerializedName("ganzhiDay")
        val ganzhiDay: String = "",
        @SerializedName("ganzhiMonth")
        val ganzhiMonth: String = "",
        @SerializedName("ganzhiYear")
        val ganzhiYear: String = "",
        @SerializedName("lunar")
        val lunar: String = "",
        @SerializedName("lunarYear")
        val lunarYear: String = "",
        @SerializedName("moreDetail")
        val moreDetail: MoreDetail = MoreDetail(),
        @SerializedName("nextSt")
        val nextSt: String = "",
        @SerializedName("nextstDays")
        val nextstDays: String = "",
        @SerializedName("solarTerm")
        val solarTerm: String = "",
        @SerializedName("stDays")
        val stDays: String = "",
        @SerializedName("taboo")
        val taboo: String = ""
    ) {
        /**
         * Holds twelve string fields. When moreDetail is missing it defaults to an instance of
         * empty strings, so riliDay[i].moreDetail can be read without a null check unless the JSON
         * sends an explicit null.
         */
        data class MoreDetail(
            @SerializedName("chong")
            val chong: String = "",
            @SerializedName("constellation")
            val constellation: String = "",
            @SerializedName("elementDay")
            val elementDay: String = "",
            @SerializedName("elementMonth")
            val elementMonth: String = "",
            @SerializedName("elementYear")
            val elementYear: String = "",
            @SerializedName("foetus")
            val foetus: String = "",
            @SerializedName("obsidian")
            val obsidian: String = "",
            @SerializedName("pzTaboo")
            val pzTaboo: String = "",
            @SerializedName("sha")
            val sha: String = "",
            @SerializedName("star")
            val star: String = "",
            @SerializedName("twelveGods")
            val twelveGods: String = "",
            @SerializedName("zodiac")
            val zodiac: String = ""
        )
    }

    /**
     * Nests two lists: indexes, and inside each index its own details. Reaching one Detail takes
     * two indices, for example shengHuo.indexes[0].details[2]. Both levels default to empty lists,
     * so indexing without a size check throws IndexOutOfBoundsException when a key is absent.
     */
    data class ShengHuo(
        @SerializedName("indexes")
        val indexes: List<Index> = listOf(),
        @SerializedName("last_update")
        val lastUpdate: String = "",
        @SerializedName("location")
        val location: Location = Location()
    ) {
        /**
         * Groups Detail entries under one date string. The date is not parsed, so grouping by day
         * relies on the strings matching exactly.
         */
        data class Index(
            @SerializedName("date")
            val date: String = "",
            @SerializedName("details")
            val details: List<Detail> = listOf()
        ) {
            /**
             * All four fields are plain strings, and type is not an enum, so any value the JSON
             * sends passes through unchanged.
             */
            data class Detail(
                @SerializedName("brief")
                val brief: String = "",
                @SerializedName("detail")
                val detail: String = "",
                @SerializedName("name")
                val name: String = "",
                @SerializedName("type")
                val type: String = ""
            )
        }

        /**
         * The shared four-string Location shape, as its own type scoped to ShengHuo.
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

    /**
     * dailyFcsts is the only var property in all of these classes, so code can replace the daily
     * list after parsing, for example with a filtered copy. The property is part of the data class
     * constructor, so replacing it also changes equals, hashCode and toString for this Weather and
     * for the WeatherResult that contains it.
     */
    data class Weather(
        @SerializedName("daily_fcsts")
        var dailyFcsts: List<DailyFcst> = listOf(),
        @SerializedName("last_update")
        val lastUpdate: String = "",
        @SerializedName("location")
        val location: Location = Location()
    ) {
        /**
         * high and low are Strings, while the cloud fields, maxrh, minrh, pop, pressure, uv, vis,
         * waDay and waNight are Int, and wsDay and wsNight are Double. A quoted run of digits in
         * an Int field still parses. A non-numeric string, including "", makes Gson throw
         * JsonSyntaxException.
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
            val high: String = "",
            @SerializedName("low")
            val low: String = "",
            @SerializedName("maxrh")
            val maxrh: Int = 0,
            @SerializedName("minrh")
            val minrh: Int = 0,
            @SerializedName("pop")
            val pop: Int = 0,
            @SerializedName("pressure")
            val pressure: Int = 0,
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
            val wsDay: Double = 0.0,
            @SerializedName("ws_night")
            val wsNight: Double = 0.0
        )

        /**
         * The shared four-string Location shape, as its own type scoped to Weather.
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

    /**
     * hourlyFcsts keeps one HourlyFcst per JSON array element, in the order received, with
     * lastUpdate and location alongside.
     */
    data class WeatherHour2(
        @SerializedName("hourly_fcsts")
        val hourlyFcsts: List<HourlyFcst> = listOf(),
        @SerializedName("last_update")
        val lastUpdate: String = "",
        @SerializedName("location")
        val location: Location = Location()
    ) {
        /**
         * tempFc and feelsLike are Int, so a fractional JSON value there fails the parse, unlike
         * windSpeed, which is Double. RealTime.RtWeather types feelsLike as String, so the two
         * cannot be compared without converting one of them.
         */
        data class HourlyFcst(
            @SerializedName("clouds")
            val clouds: Int = 0,
            @SerializedName("code")
            val code: String = "",
            @SerializedName("data_time")
            val dataTime: String = "",
            @SerializedName("feels_like")
            val feelsLike: Int = 0,
            @SerializedName("prec")
            val prec: Int = 0,
            @SerializedName("pressure")
            val pressure: Int = 0,
            @SerializedName("rh")
            val rh: Int = 0,
            @SerializedName("temp_fc")
            val tempFc: Int = 0,
            @SerializedName("text")
            val text: String = "",
            @SerializedName("wind_angle")
            val windAngle: Int = 0,
            @SerializedName("wind_class")
            val windClass: String = "",
            @SerializedName("wind_dir")
            val windDir: String = "",
            @SerializedName("wind_speed")
            val windSpeed: Double = 0.0
        )

        /**
         * The shared four-string Location shape, as its own type scoped to WeatherHour2.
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

    /**
     * This section's Location has lat and lon doubles instead of the four string keys used
     * elsewhere. full and new are List<Any>, so each element becomes a generic Gson value: String,
     * Double, map or list. The property name new is a plain identifier in Kotlin.
     */
    data class YueLing(
        @SerializedName("full")
        val full: List<Any> = listOf(),
        @SerializedName("location")
        val location: Location = Location(),
        @SerializedName("moon")
        val moon: List<Moon> = listOf(),
        @SerializedName("new")
        val new: List<Any> = listOf()
    ) {
        /**
         * lat and lon default to 0.0 when absent, which cannot be told apart from a real
         * coordinate of zero.
         */
        data class Location(
            @SerializedName("lat")
            val lat: Double = 0.0,
            @SerializedName("lon")
            val lon: Double = 0.0
        )

        /**
         * percent and phaseAngle are Double, phaseCode is Int, and phase and phaseCn stay as text.
         * moonrise and moonset are raw strings with no time parsing.
         */
        data class Moon(
            @SerializedName("date")
            val date: String = "",
            @SerializedName("moonrise")
            val moonrise: String = "",
            @SerializedName("moonset")
            val moonset: String = "",
            @SerializedName("percent")
            val percent: Double = 0.0,
            @SerializedName("phase")
            val phase: String = "",
            @SerializedName("phaseAngle")
            val phaseAngle: Double = 0.0,
            @SerializedName("phaseCn")
            val phaseCn: String = "",
            @SerializedName("phaseCode")
            val phaseCode: Int = 0
        )
    }

    /**
     * Groups five sub-objects, each defaulting to an empty instance. A missing realtime key
     * therefore gives a chain of default objects whose strings are "" and whose numbers are 0.
     */
    data class RealTime(
        @SerializedName("location")
        val location: Location = Location(),
        @SerializedName("nowcast")
        val nowcast: Nowcast = Nowcast(),
        @SerializedName("rt_air")
        val rtAir: RtAir = RtAir(),
        @SerializedName("rt_weather")
        val rtWeather: RtWeather = RtWeather(),
        @SerializedName("update_time")
        val updateTime: UpdateTime = UpdateTime()
    ) {
        /**
         * The shared four-string Location shape, as its own type scoped to RealTime.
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

        /**
         * series is List<Double>, so each JSON number in it arrives as a Double. startTime and
         * endTime are unparsed strings, and nothing here ties the length of series to them.
         */
        data class Nowcast(
            @SerializedName("code")
            val code: String = "",
            @SerializedName("endTime")
            val endTime: String = "",
            @SerializedName("msg")
            val msg: String = "",
            @SerializedName("series")
            val series: List<Double> = listOf(),
            @SerializedName("startTime")
            val startTime: String = "",
            @SerializedName("text")
            val text: String = ""
        )

        /**
         * stations is List<Any>, so each station object arrives as a Gson map rather than a typed
         * class. pollutant is free text.
         */
        data class RtAir(
            @SerializedName("aqi")
            val aqi: Int = 0,
            @SerializedName("aqi_level")
            val aqiLevel: String = "",
            @SerializedName("co")
            val co: Double = 0.0,
            @SerializedName("data_time")
            val dataTime: String = "",
            @SerializedName("no2")
            val no2: Int = 0,
            @SerializedName("o3")
            val o3: Int = 0,
            @SerializedName("pm10")
            val pm10: Int = 0,
            @SerializedName("pm25")
            val pm25: Int = 0,
            @SerializedName("pollutant")
            val pollutant: String = "",
            @SerializedName("so2")
            val so2: Int = 0,
            @SerializedName("stations")
            val stations: List<Any> = listOf()
        )

        /**
         * temp and feelsLike are Strings, while clouds, dew, prec, pressure, rh, uv, vis, weight
         * and windAngle are Int and windSpeed is Double. A fractional value in any of the Int
         * fields fails the whole parse.
         */
        data class RtWeather(
            @SerializedName("brief")
            val brief: String = "",
            @SerializedName("clouds")
            val clouds: Int = 0,
            @SerializedName("code")
            val code: String = "",
            @SerializedName("detail")
            val detail: String = "",
            @SerializedName("dew")
            val dew: Int = 0,
            @SerializedName("feels_like")
            val feelsLike: String = "",
            @SerializedName("prec")
            val prec: Int = 0,
            @SerializedName("pressure")
            val pressure: Int = 0,
            @SerializedName("rh")
            val rh: Int = 0,
            @SerializedName("temp")
            val temp: String = "",
            @SerializedName("text")
            val text: String = "",
            @SerializedName("uv")
            val uv: Int = 0,
            @SerializedName("vis")
            val vis: Int = 0,
            @SerializedName("weight")
            val weight: Int = 0,
            @SerializedName("wind_angle")
            val windAngle: Int = 0,
            @SerializedName("wind_class")
            val windClass: String = "",
            @SerializedName("wind_dir")
            val windDir: String = "",
            @SerializedName("wind_speed")
            val windSpeed: Double = 0.0
        )

        /**
         * Two strings keyed by the same names as the rt_air and rt_weather sections, kept as sent
         * with no timestamp parsing.
         */
        data class UpdateTime(
            @SerializedName("rt_air")
            val rtAir: String = "",
            @SerializedName("rt_weather")
            val rtWeather: String = ""
        )
    }
}
