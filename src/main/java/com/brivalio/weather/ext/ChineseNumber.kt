/*
 * Converts a non-negative integer of up to five digits into Chinese numerals. It branches on the
 * digit count, writes the leading digit with its unit character, then recurses on the remainder.
 * Numbers with six or more digits match no branch and yield an empty string.
 */
package com.brivalio.weather.ext

object ChineseNumber {
fun toChineseNumber(num: Int): String {
    val stringNum = num.toString()
    var temp = ""
    // digitToChinese has no case for 0, so 0 returns an empty string.
    if (stringNum.length == 1) {
        temp += digitToChinese(num)
    } else if (stringNum.length == 2) {
        // Numbers 10 to 19 drop the leading one: 15 becomes 十 followed by 五.
        if (stringNum.substring(0, 1) == "1") {
            temp += "十"
        } else {
            temp += digitToChinese(num / 10) + "十"
        }
        // For exact tens such as 20, the recursive call on 0 adds nothing, giving 二十.
        temp += toChineseNumber(num % 10)
    } else if (stringNum.length == 3) {
        temp += digitToChinese(num / 100) + "百"
        // A zero marker fills a gap after the hundreds: 105 leaves remainder 5, a single digit, so
        // the result is 一百零五.
        if (num % 100 != 0 && (num % 100).toString().length < 2) {
            temp += "零"
        }
        temp += toChineseNumber(num % 100)
    } else if (stringNum.length == 4) {
        temp += digitToChinese(num / 1000) + "千"
        // 1050 leaves remainder 50, which has fewer than three digits, so 零 is inserted before 五十.
        if (num % 1000 != 0 && (num % 1000).toString().length < 3) {
            temp += "零"
        }
        temp += toChineseNumber(num % 1000)
    } else if (stringNum.length == 5) {
        temp += digitToChinese(num / 10000) + "萬"
        if (num % 10000 != 0 && (num % 10000).toString().length < 4) {
            temp += "零"
        }
        temp += toChineseNumber(num % 10000)
    }
    return temp
}

private fun digitToChinese(num: Int): String {
    var temp = ""
    when (num) {
        1 -> temp = "一"
        2 -> temp = "二"
        3 -> temp = "三"
        4 -> temp = "四"
        5 -> temp = "五"
        6 -> temp = "六"
        7 -> temp = "七"
        8 -> temp = "八"
        9 -> temp = "九"
    }
    return temp
}
}
