/* Stand-in for the maker's base library com.cbl (not served by any registry): which fields the time picker shows. */
package com.cbl.timepicker.data;

public enum Type {
    // 年 月 日 时 分
    ALL,
    // 年 月 日
    YEAR_MONTH_DAY,
    // 年 月
    YEAR_MONTH,
    // 年
    YEAR,
    // 时 分
    HOURS_MINS
}
