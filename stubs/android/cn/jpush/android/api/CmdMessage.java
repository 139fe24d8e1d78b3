// Stand-in for JPush's command result (cn.jpush.android.api.CmdMessage); only passed to a log line.
package cn.jpush.android.api;

/**
 * Carries no fields, unlike JPush's CmdMessage.
 */
public class CmdMessage {
}
