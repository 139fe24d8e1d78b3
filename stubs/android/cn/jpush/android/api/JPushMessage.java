// Stand-in for JPush's alias/tag/mobile-number operation result (cn.jpush.android.api.JPushMessage); only passed on.
package cn.jpush.android.api;

/**
 * No data, unlike JPush's result, which holds alias, tags and error code.
 */
public class JPushMessage {
}
