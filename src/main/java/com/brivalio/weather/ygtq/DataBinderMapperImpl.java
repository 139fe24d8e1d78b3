/*
 * Connects each layout resource this module knows about to the binding class that wraps an
 * inflated view of that layout, for use by the AndroidX data binding runtime. A view is turned
 * into a binding in three steps: its resource id is looked up in a static table that gives a small
 * internal id from 1 to 57, that id picks one of two switch methods, and the matching case checks
 * the root view's tag before it constructs the binding. Reverse lookups are also provided: from a
 * tag string back to the resource id, and from a numeric binding-variable id to its name. All
 * tables are static and filled once, when the class or its nested holder classes are first
 * initialized; nothing is changed after that.
 */
package com.brivalio.weather.ygtq;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivalio.weather.ygtq.databinding.ActivityAirQualityBindingImpl;
import com.brivalio.weather.ygtq.databinding.ActivityAlarmWebBindingImpl;
import com.brivalio.weather.ygtq.databinding.ActivityDesktopWeatherBindingImpl;
import com.brivalio.weather.ygtq.databinding.ActivityLifeWebBindingImpl;
import com.brivalio.weather.ygtq.databinding.ActivityRainTendencyBindingImpl;
import com.brivalio.weather.ygtq.databinding.ActivityWeatherWebBindingImpl;
import com.brivalio.weather.ygtq.databinding.ActivityWebBindingImpl;
import com.brivalio.weather.ygtq.databinding.AdComponentWeatherTrendBindingImpl;
import com.brivalio.weather.ygtq.databinding.CalendarViewPagerBindingImpl;
import com.brivalio.weather.ygtq.databinding.ComponentAirQualityHourViewBindingImpl;
import com.brivalio.weather.ygtq.databinding.ComponentCalendarViewBindingImpl;
import com.brivalio.weather.ygtq.databinding.ComponentHolidayCalendarViewBindingImpl;
import com.brivalio.weather.ygtq.databinding.ComponentLunarCalendarView2BindingImpl;
import com.brivalio.weather.ygtq.databinding.ComponentLunarCalendarViewBindingImpl;
import com.brivalio.weather.ygtq.databinding.ComponentWeatherDayDetailView2BindingImpl;
import com.brivalio.weather.ygtq.databinding.ComponentWeatherDaysViewBindingImpl;
import com.brivalio.weather.ygtq.databinding.ComponentWeatherFutureDetailView2BindingImpl;
import com.brivalio.weather.ygtq.databinding.ComponentWeatherFutureDetailViewBindingImpl;
import com.brivalio.weather.ygtq.databinding.ComponentWeatherHourDetailViewBindingImpl;
import com.brivalio.weather.ygtq.databinding.ComponentWeatherLineChartViewBindingImpl;
import com.brivalio.weather.ygtq.databinding.ComponentWeatherVideoBindingImpl;
import com.brivalio.weather.ygtq.databinding.DialogAddScreenBindingImpl;
import com.brivalio.weather.ygtq.databinding.DialogBannerAdBindingImpl;
import com.brivalio.weather.ygtq.databinding.DialogWebBackAdBindingImpl;
import com.brivalio.weather.ygtq.databinding.FragmentAboutUsBindingImpl;
import com.brivalio.weather.ygtq.databinding.FragmentAirQualityBindingImpl;
import com.brivalio.weather.ygtq.databinding.FragmentCalendarBindingImpl;
import com.brivalio.weather.ygtq.databinding.FragmentCalendarLunarInterpretBindingImpl;
import com.brivalio.weather.ygtq.databinding.FragmentCalendarSolarTermBindingImpl;
import com.brivalio.weather.ygtq.databinding.FragmentCityAddBindingImpl;
import com.brivalio.weather.ygtq.databinding.FragmentCityManageBindingImpl;
import com.brivalio.weather.ygtq.databinding.FragmentCitySelectBindingImpl;
import com.brivalio.weather.ygtq.databinding.FragmentLogOutBindingImpl;
import com.brivalio.weather.ygtq.databinding.FragmentMainWeatherBindingImpl;
import com.brivalio.weather.ygtq.databinding.FragmentNewDrawVideoBindingImpl;
import com.brivalio.weather.ygtq.databinding.FragmentNewsTypeListBindingImpl;
import com.brivalio.weather.ygtq.databinding.FragmentSettingBindingImpl;
import com.brivalio.weather.ygtq.databinding.FragmentSolarTermListBindingImpl;
import com.brivalio.weather.ygtq.databinding.FragmentToolBindingImpl;
import com.brivalio.weather.ygtq.databinding.FragmentTypefaceSettingBindingImpl;
import com.brivalio.weather.ygtq.databinding.FragmentVoiceListBindingImpl;
import com.brivalio.weather.ygtq.databinding.FragmentWeatherDaysBindingImpl;
import com.brivalio.weather.ygtq.databinding.FragmentWeatherDetailBindingImpl;
import com.brivalio.weather.ygtq.databinding.FragmentWeatherReminderSettingBindingImpl;
import com.brivalio.weather.ygtq.databinding.FragmentWeatherThirtyDaysBindingImpl;
import com.brivalio.weather.ygtq.databinding.FragmentWeatherTrendBindingImpl;
import com.brivalio.weather.ygtq.databinding.HeaderCheckSiteBindingImpl;
import com.brivalio.weather.ygtq.databinding.IncludeMainWeatherBindingImpl;
import com.brivalio.weather.ygtq.databinding.Item24HoursAirQualityBindingImpl;
import com.brivalio.weather.ygtq.databinding.ItemCheckSiteBindingImpl;
import com.brivalio.weather.ygtq.databinding.ItemCommonFunctionBindingImpl;
import com.brivalio.weather.ygtq.databinding.ItemDesktopWeatherBindingImpl;
import com.brivalio.weather.ygtq.databinding.ItemMainPollutionBindingImpl;
import com.brivalio.weather.ygtq.databinding.ItemOthersSettingBindingImpl;
import com.brivalio.weather.ygtq.databinding.ItemSevenWeatherBindingImpl;
import com.brivalio.weather.ygtq.databinding.LayoutAirPollutionBindingImpl;
import com.brivalio.weather.ygtq.databinding.PopwindowRainInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper, so the runtime calls into it through the overridden
 * methods below and never through the private helpers. It is stateless per instance because all
 * lookup data lives in static fields, so any number of instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal ids are consecutive integers starting at 1. Zero is deliberately not used,
   * because SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder treats 0 as
   * "not this module's layout". Renumbering these constants changes which switch method handles
   * each layout, because the method is chosen by dividing the id by 50.
   */
  private static final int LAYOUT_ACTIVITYAIRQUALITY = 1;

  private static final int LAYOUT_ACTIVITYALARMWEB = 2;

  private static final int LAYOUT_ACTIVITYDESKTOPWEATHER = 3;

  private static final int LAYOUT_ACTIVITYLIFEWEB = 4;

  private static final int LAYOUT_ACTIVITYRAINTENDENCY = 5;

  private static final int LAYOUT_ACTIVITYWEATHERWEB = 6;

  private static final int LAYOUT_ACTIVITYWEB = 7;

  private static final int LAYOUT_ADCOMPONENTWEATHERTREND = 8;

  private static final int LAYOUT_CALENDARVIEWPAGER = 9;

  private static final int LAYOUT_COMPONENTAIRQUALITYHOURVIEW = 10;

  private static final int LAYOUT_COMPONENTCALENDARVIEW = 11;

  private static final int LAYOUT_COMPONENTHOLIDAYCALENDARVIEW = 12;

  private static final int LAYOUT_COMPONENTLUNARCALENDARVIEW = 13;

  /**
   * The second lunar calendar layout gets the next id after the first one, 14 after 13. The
   * ordering follows the layout names, not screen use, so the only constraint is that each value
   * stays unique.
   */
  private static final int LAYOUT_COMPONENTLUNARCALENDARVIEW2 = 14;

  private static final int LAYOUT_COMPONENTWEATHERDAYDETAILVIEW2 = 15;

  private static final int LAYOUT_COMPONENTWEATHERDAYSVIEW = 16;

  private static final int LAYOUT_COMPONENTWEATHERFUTUREDETAILVIEW = 17;

  private static final int LAYOUT_COMPONENTWEATHERFUTUREDETAILVIEW2 = 18;

  private static final int LAYOUT_COMPONENTWEATHERHOURDETAILVIEW = 19;

  private static final int LAYOUT_COMPONENTWEATHERLINECHARTVIEW = 20;

  private static final int LAYOUT_COMPONENTWEATHERVIDEO = 21;

  private static final int LAYOUT_DIALOGADDSCREEN = 22;

  private static final int LAYOUT_DIALOGBANNERAD = 23;

  private static final int LAYOUT_DIALOGWEBBACKAD = 24;

  private static final int LAYOUT_FRAGMENTABOUTUS = 25;

  private static final int LAYOUT_FRAGMENTAIRQUALITY = 26;

  private static final int LAYOUT_FRAGMENTCALENDAR = 27;

  private static final int LAYOUT_FRAGMENTCALENDARLUNARINTERPRET = 28;

  private static final int LAYOUT_FRAGMENTCALENDARSOLARTERM = 29;

  private static final int LAYOUT_FRAGMENTCITYADD = 30;

  private static final int LAYOUT_FRAGMENTCITYMANAGE = 31;

  private static final int LAYOUT_FRAGMENTCITYSELECT = 32;

  private static final int LAYOUT_FRAGMENTLOGOUT = 33;

  private static final int LAYOUT_FRAGMENTMAINWEATHER = 34;

  private static final int LAYOUT_FRAGMENTNEWDRAWVIDEO = 35;

  private static final int LAYOUT_FRAGMENTNEWSTYPELIST = 36;

  private static final int LAYOUT_FRAGMENTSETTING = 37;

  private static final int LAYOUT_FRAGMENTSOLARTERMLIST = 38;

  private static final int LAYOUT_FRAGMENTTOOL = 39;

  private static final int LAYOUT_FRAGMENTTYPEFACESETTING = 40;

  private static final int LAYOUT_FRAGMENTVOICELIST = 41;

  private static final int LAYOUT_FRAGMENTWEATHERDAYS = 42;

  private static final int LAYOUT_FRAGMENTWEATHERDETAIL = 43;

  private static final int LAYOUT_FRAGMENTWEATHERREMINDERSETTING = 44;

  private static final int LAYOUT_FRAGMENTWEATHERTHIRTYDAYS = 45;

  private static final int LAYOUT_FRAGMENTWEATHERTREND = 46;

  private static final int LAYOUT_HEADERCHECKSITE = 47;

  /**
   * Value 48 is the one layout whose binding is also built from an array of views. The multi-view
   * getDataBinder overload checks for this exact constant, so changing its value without updating
   * that comparison would make the overload return null.
   */
  private static final int LAYOUT_INCLUDEMAINWEATHER = 48;

  private static final int LAYOUT_ITEM24HOURSAIRQUALITY = 49;

  /**
   * Value 50 is the highest id that (50 - 1) / 50 sends to bucket 0, so this is the last layout
   * handled by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ITEMCHECKSITE = 50;

  /**
   * Value 51 gives (51 - 1) / 50 = 1, so this layout and every id above it are handled by
   * internalGetViewDataBinding1 instead of the first switch.
   */
  private static final int LAYOUT_ITEMCOMMONFUNCTION = 51;

  private static final int LAYOUT_ITEMDESKTOPWEATHER = 52;

  private static final int LAYOUT_ITEMMAINPOLLUTION = 53;

  private static final int LAYOUT_ITEMOTHERSSETTING = 54;

  private static final int LAYOUT_ITEMSEVENWEATHER = 55;

  private static final int LAYOUT_LAYOUTAIRPOLLUTION = 56;

  /**
   * The largest internal id. It lands in bucket 1 because (57 - 1) / 50 = 1. A layout added with
   * id 101 or more would compute bucket 2, which getDataBinder has no case for, so it would
   * silently return null.
   */
  private static final int LAYOUT_POPWINDOWRAININFO = 57;

  /**
   * Maps Android layout resource ids (R.layout values) to the internal ids above. The constructor
   * argument 57 is only an initial capacity equal to the entry count, so the array need not grow
   * while the static block fills it. A lookup of any unregistered resource id yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(57);

  static {
    // Each put pairs one R.layout resource with its internal constant. A layout omitted here can
    // never be bound by this mapper even if it has a case in a switch, because getDataBinder would
    // see internal id 0 and return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_air_quality, LAYOUT_ACTIVITYAIRQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alarm_web, LAYOUT_ACTIVITYALARMWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_desktop_weather, LAYOUT_ACTIVITYDESKTOPWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_life_web, LAYOUT_ACTIVITYLIFEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rain_tendency, LAYOUT_ACTIVITYRAINTENDENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weather_web, LAYOUT_ACTIVITYWEATHERWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_component_weather_trend, LAYOUT_ADCOMPONENTWEATHERTREND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_view_pager, LAYOUT_CALENDARVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_air_quality_hour_view, LAYOUT_COMPONENTAIRQUALITYHOURVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_calendar_view, LAYOUT_COMPONENTCALENDARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_holiday_calendar_view, LAYOUT_COMPONENTHOLIDAYCALENDARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_lunar_calendar_view, LAYOUT_COMPONENTLUNARCALENDARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_lunar_calendar_view2, LAYOUT_COMPONENTLUNARCALENDARVIEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_weather_day_detail_view2, LAYOUT_COMPONENTWEATHERDAYDETAILVIEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_weather_days_view, LAYOUT_COMPONENTWEATHERDAYSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_weather_future_detail_view, LAYOUT_COMPONENTWEATHERFUTUREDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_weather_future_detail_view2, LAYOUT_COMPONENTWEATHERFUTUREDETAILVIEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_weather_hour_detail_view, LAYOUT_COMPONENTWEATHERHOURDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_weather_line_chart_view, LAYOUT_COMPONENTWEATHERLINECHARTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_weather_video, LAYOUT_COMPONENTWEATHERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_screen, LAYOUT_DIALOGADDSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_banner_ad, LAYOUT_DIALOGBANNERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_web_back_ad, LAYOUT_DIALOGWEBBACKAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_air_quality, LAYOUT_FRAGMENTAIRQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar_lunar_interpret, LAYOUT_FRAGMENTCALENDARLUNARINTERPRET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar_solar_term, LAYOUT_FRAGMENTCALENDARSOLARTERM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_city_add, LAYOUT_FRAGMENTCITYADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_city_manage, LAYOUT_FRAGMENTCITYMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_city_select, LAYOUT_FRAGMENTCITYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_out, LAYOUT_FRAGMENTLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_weather, LAYOUT_FRAGMENTMAINWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_draw_video, LAYOUT_FRAGMENTNEWDRAWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_type_list, LAYOUT_FRAGMENTNEWSTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_solar_term_list, LAYOUT_FRAGMENTSOLARTERMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool, LAYOUT_FRAGMENTTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_typeface_setting, LAYOUT_FRAGMENTTYPEFACESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice_list, LAYOUT_FRAGMENTVOICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather_days, LAYOUT_FRAGMENTWEATHERDAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather_detail, LAYOUT_FRAGMENTWEATHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather_reminder_setting, LAYOUT_FRAGMENTWEATHERREMINDERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather_thirty_days, LAYOUT_FRAGMENTWEATHERTHIRTYDAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather_trend, LAYOUT_FRAGMENTWEATHERTREND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_check_site, LAYOUT_HEADERCHECKSITE);
    // include_main_weather is registered like every other layout, so the single-view path can also
    // reach it. There it is wrapped into a one-element array before the binding is built.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_main_weather, LAYOUT_INCLUDEMAINWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_24_hours_air_quality, LAYOUT_ITEM24HOURSAIRQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_site, LAYOUT_ITEMCHECKSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_function, LAYOUT_ITEMCOMMONFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_desktop_weather, LAYOUT_ITEMDESKTOPWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_pollution, LAYOUT_ITEMMAINPOLLUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_others_setting, LAYOUT_ITEMOTHERSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seven_weather, LAYOUT_ITEMSEVENWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_air_pollution, LAYOUT_LAYOUTAIRPOLLUTION);
    // Final entry, for id 57. After this block the table holds exactly 57 keys, one per constant,
    // and it is only read from then on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popwindow_rain_info, LAYOUT_POPWINDOWRAININFO);
  }

  /**
   * Handles internal ids 1 through 50. Each case compares the view's tag with the one expected
   * string for its layout and either constructs the binding around that view or throws
   * IllegalArgumentException naming the layout and the tag actually received. The caller has
   * already rejected a null tag, so every case here gets a non-null Object.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The internal id, not the resource id, is switched on. This keeps the case labels small
    // compile-time constants, independent of the resource id values.
    switch(internalId) {
      case  LAYOUT_ACTIVITYAIRQUALITY: {
        // The literal is the receiver of equals, so a tag that is not a String simply fails the
        // comparison and falls through to the exception rather than causing a ClassCastException.
        // The match must be exact. For example, a tag "layout/activity_air_quality_1" is rejected
        // here.
        if ("layout/activity_air_quality_0".equals(tag)) {
          return new ActivityAirQualityBindingImpl(component, view);
        }
        // Reached when the resource id is known but the root view carries a different tag. That
        // means the view was not inflated from this layout, so building a binding over it would
        // bind the wrong child views. Failing loudly here keeps the mismatch from going unnoticed.
        throw new IllegalArgumentException("The tag for activity_air_quality is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALARMWEB: {
        if ("layout/activity_alarm_web_0".equals(tag)) {
          return new ActivityAlarmWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alarm_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDESKTOPWEATHER: {
        if ("layout/activity_desktop_weather_0".equals(tag)) {
          return new ActivityDesktopWeatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_desktop_weather is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIFEWEB: {
        if ("layout/activity_life_web_0".equals(tag)) {
          return new ActivityLifeWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_life_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRAINTENDENCY: {
        if ("layout/activity_rain_tendency_0".equals(tag)) {
          return new ActivityRainTendencyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rain_tendency is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEATHERWEB: {
        if ("layout/activity_weather_web_0".equals(tag)) {
          return new ActivityWeatherWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weather_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      // The constructor gets the DataBindingComponent unchanged, so any binding adapters supplied
      // by the caller reach this binding as well.
      case  LAYOUT_ADCOMPONENTWEATHERTREND: {
        if ("layout/ad_component_weather_trend_0".equals(tag)) {
          return new AdComponentWeatherTrendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ad_component_weather_trend is invalid. Received: " + tag);
      }
      case  LAYOUT_CALENDARVIEWPAGER: {
        if ("layout/calendar_view_pager_0".equals(tag)) {
          return new CalendarViewPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_view_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTAIRQUALITYHOURVIEW: {
        if ("layout/component_air_quality_hour_view_0".equals(tag)) {
          return new ComponentAirQualityHourViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_air_quality_hour_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTCALENDARVIEW: {
        if ("layout/component_calendar_view_0".equals(tag)) {
          return new ComponentCalendarViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_calendar_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTHOLIDAYCALENDARVIEW: {
        if ("layout/component_holiday_calendar_view_0".equals(tag)) {
          return new ComponentHolidayCalendarViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_holiday_calendar_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTLUNARCALENDARVIEW: {
        if ("layout/component_lunar_calendar_view_0".equals(tag)) {
          return new ComponentLunarCalendarViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_lunar_calendar_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTLUNARCALENDARVIEW2: {
        if ("layout/component_lunar_calendar_view2_0".equals(tag)) {
          return new ComponentLunarCalendarView2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_lunar_calendar_view2 is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTWEATHERDAYDETAILVIEW2: {
        if ("layout/component_weather_day_detail_view2_0".equals(tag)) {
          return new ComponentWeatherDayDetailView2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_weather_day_detail_view2 is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTWEATHERDAYSVIEW: {
        if ("layout/component_weather_days_view_0".equals(tag)) {
          return new ComponentWeatherDaysViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_weather_days_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTWEATHERFUTUREDETAILVIEW: {
        if ("layout/component_weather_future_detail_view_0".equals(tag)) {
          return new ComponentWeatherFutureDetailViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_weather_future_detail_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTWEATHERFUTUREDETAILVIEW2: {
        if ("layout/component_weather_future_detail_view2_0".equals(tag)) {
          return new ComponentWeatherFutureDetailView2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_weather_future_detail_view2 is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTWEATHERHOURDETAILVIEW: {
        if ("layout/component_weather_hour_detail_view_0".equals(tag)) {
          return new ComponentWeatherHourDetailViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_weather_hour_detail_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTWEATHERLINECHARTVIEW: {
        if ("layout/component_weather_line_chart_view_0".equals(tag)) {
          return new ComponentWeatherLineChartViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_weather_line_chart_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTWEATHERVIDEO: {
        if ("layout/component_weather_video_0".equals(tag)) {
          return new ComponentWeatherVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_weather_video is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDSCREEN: {
        if ("layout/dialog_add_screen_0".equals(tag)) {
          return new DialogAddScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBANNERAD: {
        if ("layout/dialog_banner_ad_0".equals(tag)) {
          return new DialogBannerAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_banner_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWEBBACKAD: {
        if ("layout/dialog_web_back_ad_0".equals(tag)) {
          return new DialogWebBackAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_web_back_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUTUS: {
        if ("layout/fragment_about_us_0".equals(tag)) {
          return new FragmentAboutUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIRQUALITY: {
        if ("layout/fragment_air_quality_0".equals(tag)) {
          return new FragmentAirQualityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_air_quality is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALENDAR: {
        if ("layout/fragment_calendar_0".equals(tag)) {
          return new FragmentCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALENDARLUNARINTERPRET: {
        if ("layout/fragment_calendar_lunar_interpret_0".equals(tag)) {
          return new FragmentCalendarLunarInterpretBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar_lunar_interpret is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALENDARSOLARTERM: {
        if ("layout/fragment_calendar_solar_term_0".equals(tag)) {
          return new FragmentCalendarSolarTermBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar_solar_term is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCITYADD: {
        if ("layout/fragment_city_add_0".equals(tag)) {
          return new FragmentCityAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_city_add is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCITYMANAGE: {
        if ("layout/fragment_city_manage_0".equals(tag)) {
          return new FragmentCityManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_city_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCITYSELECT: {
        if ("layout/fragment_city_select_0".equals(tag)) {
          return new FragmentCitySelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_city_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGOUT: {
        if ("layout/fragment_log_out_0".equals(tag)) {
          return new FragmentLogOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_log_out is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINWEATHER: {
        if ("layout/fragment_main_weather_0".equals(tag)) {
          return new FragmentMainWeatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_weather is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWDRAWVIDEO: {
        if ("layout/fragment_new_draw_video_0".equals(tag)) {
          return new FragmentNewDrawVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_draw_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSTYPELIST: {
        if ("layout/fragment_news_type_list_0".equals(tag)) {
          return new FragmentNewsTypeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_type_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOLARTERMLIST: {
        if ("layout/fragment_solar_term_list_0".equals(tag)) {
          return new FragmentSolarTermListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_solar_term_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOOL: {
        if ("layout/fragment_tool_0".equals(tag)) {
          return new FragmentToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tool is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTYPEFACESETTING: {
        if ("layout/fragment_typeface_setting_0".equals(tag)) {
          return new FragmentTypefaceSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_typeface_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVOICELIST: {
        if ("layout/fragment_voice_list_0".equals(tag)) {
          return new FragmentVoiceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEATHERDAYS: {
        if ("layout/fragment_weather_days_0".equals(tag)) {
          return new FragmentWeatherDaysBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weather_days is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEATHERDETAIL: {
        if ("layout/fragment_weather_detail_0".equals(tag)) {
          return new FragmentWeatherDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weather_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEATHERREMINDERSETTING: {
        if ("layout/fragment_weather_reminder_setting_0".equals(tag)) {
          return new FragmentWeatherReminderSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weather_reminder_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEATHERTHIRTYDAYS: {
        if ("layout/fragment_weather_thirty_days_0".equals(tag)) {
          return new FragmentWeatherThirtyDaysBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weather_thirty_days is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEATHERTREND: {
        if ("layout/fragment_weather_trend_0".equals(tag)) {
          return new FragmentWeatherTrendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weather_trend is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERCHECKSITE: {
        if ("layout/header_check_site_0".equals(tag)) {
          return new HeaderCheckSiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_check_site is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMAINWEATHER: {
        if ("layout/include_main_weather_0".equals(tag)) {
          // Unlike every other case in this method, this binding's constructor takes a View array,
          // so the single root view is wrapped in a one-element array. It then follows the same
          // construction path as the multi-view overload further down.
          return new IncludeMainWeatherBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for include_main_weather is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEM24HOURSAIRQUALITY: {
        if ("layout/item_24_hours_air_quality_0".equals(tag)) {
          return new Item24HoursAirQualityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_24_hours_air_quality is invalid. Received: " + tag);
      }
      // Last case of the first bucket, id 50. All ids from 1 to 50 have a case in this switch.
      case  LAYOUT_ITEMCHECKSITE: {
        if ("layout/item_check_site_0".equals(tag)) {
          return new ItemCheckSiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_check_site is invalid. Received: " + tag);
      }
    }
    // Only reached for an internal id with no case in this switch. getDataBinder sends this method
    // only ids 1 to 50, which are all covered, so from that caller the null is not expected.
    return null;
  }

  /**
   * Handles internal ids 51 through 57 with the same tag check as the first switch: construct the
   * binding on an exact tag match, otherwise throw IllegalArgumentException. It exists only
   * because getDataBinder splits ids into groups of 50. Keep any new case here consistent with
   * that arithmetic.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ITEMCOMMONFUNCTION: {
        if ("layout/item_common_function_0".equals(tag)) {
          return new ItemCommonFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_function is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDESKTOPWEATHER: {
        if ("layout/item_desktop_weather_0".equals(tag)) {
          return new ItemDesktopWeatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_desktop_weather is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAINPOLLUTION: {
        if ("layout/item_main_pollution_0".equals(tag)) {
          return new ItemMainPollutionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_pollution is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOTHERSSETTING: {
        if ("layout/item_others_setting_0".equals(tag)) {
          return new ItemOthersSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_others_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEVENWEATHER: {
        if ("layout/item_seven_weather_0".equals(tag)) {
          return new ItemSevenWeatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_seven_weather is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAIRPOLLUTION: {
        if ("layout/layout_air_pollution_0".equals(tag)) {
          return new LayoutAirPollutionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_air_pollution is invalid. Received: " + tag);
      }
      // Highest id, 57. A layout added after this one needs a constant, a put into
      // INTERNAL_LAYOUT_ID_LOOKUP, a case here or in a new bucket, and an entry in
      // InnerLayoutIdLookup.
      case  LAYOUT_POPWINDOWRAININFO: {
        if ("layout/popwindow_rain_info_0".equals(tag)) {
          return new PopwindowRainInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popwindow_rain_info is invalid. Received: " + tag);
      }
    }
    // Same fallthrough as the first switch. getDataBinder passes only ids 51 to 57 here, and each
    // of those has a case.
    return null;
  }

  /**
   * Entry point for a binding whose layout has a single root view. A resource id not in the table
   * gives internal id 0 and returns null, so the runtime can try the dependency mappers instead.
   * Known ids require a tag on the view; a missing tag is a RuntimeException, not a null result.
   * Example: R.layout.item_seven_weather maps to 55, (55 - 1) / 50 = 1 selects
   * internalGetViewDataBinding1, and that returns ItemSevenWeatherBindingImpl if the tag equals
   * "layout/item_seven_weather_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only this module's layouts have a positive id, because unknown keys read back as 0. The tag
    // check below is therefore applied only to views this mapper claims.
    if(internalId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        // The tag is checked for null before dispatch. A view with no tag cannot be matched
        // against any layout, and the switch methods rely on a non-null tag in their error
        // messages and comparisons.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups ids into blocks of 50. Ids 1 to 50 give 0 and ids 51 to 57 give 1,
      // because 1 is subtracted first. Without that subtraction, id 50 would wrongly compute
      // bucket 1, where it has no case.
      switch((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    return null;
  }

  /**
   * Entry point for a layout whose binding spans several root views. Null or empty input returns
   * null before any lookup, so views[0] below is always safe to read. The tag is taken from the
   * first view only. Of the registered layouts, only include_main_weather is accepted. Every other
   * known id passes the tag check but then returns null, just like an unknown id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-to-internal table as the single-view path, so a layout must be
    // registered there for this overload to accept it.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only one layout is handled here, so the id is compared directly instead of going through a
      // switch.
      if(internalId == LAYOUT_INCLUDEMAINWEATHER) {
        if("layout/include_main_weather_0".equals(tag)) {
          // The whole array is passed to the constructor, unlike the single-view path, which
          // builds a one-element array around its lone view.
          return new IncludeMainWeatherBindingImpl(component, views);
        }
        // The layout is known, but the first view's tag belongs to some other layout, so the
        // request is rejected with the received tag in the message.
        throw new IllegalArgumentException("The tag for include_main_weather is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag string into its R.layout resource id. Both a null tag
   * and an unknown tag give 0. For example, "layout/fragment_tool_0" returns
   * R.layout.fragment_tool, while "layout/fragment_tool" with no suffix returns 0 because the map
   * needs the exact string.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is what first initializes InnerLayoutIdLookup, so its 57-entry map is
    // built on the first call to this method, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check. A miss therefore returns 0 instead of throwing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. Ids 0 to 13 give a name, and
   * any other id gives null, because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the other modules whose layouts may be bound in this app, so the runtime
   * can consult them for resource ids this class does not know. Each call builds a new list of new
   * mapper instances. The initial capacity of 5 matches the five entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The base-adapters mapper comes first in the list. The others follow in the order they are
    // added here, and this class does not depend on that order itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so the name table is built under Java's class-initialization rules only
   * when convertBrIdToString first reads it, not when the outer mapper loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 14 matches the entries 0 through 13 put below. Keys are consecutive, so index and
     * key coincide.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 is the entry named "_all", used for the all-variables id. The remaining names follow
      // from 1 in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "callback");
      sKeys.put(3, "click");
      sKeys.put(4, "controller");
      sKeys.put(5, "errorCode");
      sKeys.put(6, "errorDes");
      sKeys.put(7, "errorDescription");
      // Each name is a string, so a binding-variable id outside 0 to 13 cannot be converted and
      // yields null rather than an exception.
      sKeys.put(8, "isToday");
      sKeys.put(9, "item");
      sKeys.put(10, "parent");
      sKeys.put(11, "resource");
      sKeys.put(12, "type");
      // Highest id in the table, 13. An id of 14 or more returns null from convertBrIdToString.
      sKeys.put(13, "vm");
    }
  }

  /**
   * Another lazily initialized holder. It maps every tag string accepted by the switch methods
   * back to its resource id, so it must list the same 57 layouts with the same tag text; otherwise
   * getLayoutId and getDataBinder would disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 57 is only an initial capacity hint for the HashMap. The entry count and the map's behaviour
     * do not depend on it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(57);

    static {
      // Keys are the full tag strings, including the "layout/" prefix and the "_0" suffix, exactly
      // as the switch cases compare them.
      sKeys.put("layout/activity_air_quality_0", R.layout.activity_air_quality);
      sKeys.put("layout/activity_alarm_web_0", R.layout.activity_alarm_web);
      sKeys.put("layout/activity_desktop_weather_0", R.layout.activity_desktop_weather);
      sKeys.put("layout/activity_life_web_0", R.layout.activity_life_web);
      sKeys.put("layout/activity_rain_tendency_0", R.layout.activity_rain_tendency);
      sKeys.put("layout/activity_weather_web_0", R.layout.activity_weather_web);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/ad_component_weather_trend_0", R.layout.ad_component_weather_trend);
      sKeys.put("layout/calendar_view_pager_0", R.layout.calendar_view_pager);
      sKeys.put("layout/component_air_quality_hour_view_0", R.layout.component_air_quality_hour_view);
      sKeys.put("layout/component_calendar_view_0", R.layout.component_calendar_view);
      sKeys.put("layout/component_holiday_calendar_view_0", R.layout.component_holiday_calendar_view);
      sKeys.put("layout/component_lunar_calendar_view_0", R.layout.component_lunar_calendar_view);
      sKeys.put("layout/component_lunar_calendar_view2_0", R.layout.component_lunar_calendar_view2);
      sKeys.put("layout/component_weather_day_detail_view2_0", R.layout.component_weather_day_detail_view2);
      sKeys.put("layout/component_weather_days_view_0", R.layout.component_weather_days_view);
      sKeys.put("layout/component_weather_future_detail_view_0", R.layout.component_weather_future_detail_view);
      sKeys.put("layout/component_weather_future_detail_view2_0", R.layout.component_weather_future_detail_view2);
      sKeys.put("layout/component_weather_hour_detail_view_0", R.layout.component_weather_hour_detail_view);
      sKeys.put("layout/component_weather_line_chart_view_0", R.layout.component_weather_line_chart_view);
      sKeys.put("layout/component_weather_video_0", R.layout.component_weather_video);
      sKeys.put("layout/dialog_add_screen_0", R.layout.dialog_add_screen);
      sKeys.put("layout/dialog_banner_ad_0", R.layout.dialog_banner_ad);
      sKeys.put("layout/dialog_web_back_ad_0", R.layout.dialog_web_back_ad);
      sKeys.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
      sKeys.put("layout/fragment_air_quality_0", R.layout.fragment_air_quality);
      sKeys.put("layout/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout/fragment_calendar_lunar_interpret_0", R.layout.fragment_calendar_lunar_interpret);
      sKeys.put("layout/fragment_calendar_solar_term_0", R.layout.fragment_calendar_solar_term);
      sKeys.put("layout/fragment_city_add_0", R.layout.fragment_city_add);
      sKeys.put("layout/fragment_city_manage_0", R.layout.fragment_city_manage);
      sKeys.put("layout/fragment_city_select_0", R.layout.fragment_city_select);
      sKeys.put("layout/fragment_log_out_0", R.layout.fragment_log_out);
      sKeys.put("layout/fragment_main_weather_0", R.layout.fragment_main_weather);
      sKeys.put("layout/fragment_new_draw_video_0", R.layout.fragment_new_draw_video);
      sKeys.put("layout/fragment_news_type_list_0", R.layout.fragment_news_type_list);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_solar_term_list_0", R.layout.fragment_solar_term_list);
      sKeys.put("layout/fragment_tool_0", R.layout.fragment_tool);
      sKeys.put("layout/fragment_typeface_setting_0", R.layout.fragment_typeface_setting);
      sKeys.put("layout/fragment_voice_list_0", R.layout.fragment_voice_list);
      sKeys.put("layout/fragment_weather_days_0", R.layout.fragment_weather_days);
      sKeys.put("layout/fragment_weather_detail_0", R.layout.fragment_weather_detail);
      sKeys.put("layout/fragment_weather_reminder_setting_0", R.layout.fragment_weather_reminder_setting);
      sKeys.put("layout/fragment_weather_thirty_days_0", R.layout.fragment_weather_thirty_days);
      sKeys.put("layout/fragment_weather_trend_0", R.layout.fragment_weather_trend);
      sKeys.put("layout/header_check_site_0", R.layout.header_check_site);
      // Registered like every other layout, so getLayoutId resolves this tag even though the
      // binding can be built by either getDataBinder overload.
      sKeys.put("layout/include_main_weather_0", R.layout.include_main_weather);
      sKeys.put("layout/item_24_hours_air_quality_0", R.layout.item_24_hours_air_quality);
      sKeys.put("layout/item_check_site_0", R.layout.item_check_site);
      sKeys.put("layout/item_common_function_0", R.layout.item_common_function);
      sKeys.put("layout/item_desktop_weather_0", R.layout.item_desktop_weather);
      sKeys.put("layout/item_main_pollution_0", R.layout.item_main_pollution);
      sKeys.put("layout/item_others_setting_0", R.layout.item_others_setting);
      sKeys.put("layout/item_seven_weather_0", R.layout.item_seven_weather);
      sKeys.put("layout/layout_air_pollution_0", R.layout.layout_air_pollution);
      // Last of the 57 tag entries. It pairs with the id-57 case in internalGetViewDataBinding1,
      // which compares against the same string.
      sKeys.put("layout/popwindow_rain_info_0", R.layout.popwindow_rain_info);
    }
  }
}
