/*
 * Empty package-private class with no fields or behavior.
 */
package android.taobao.windvane.packageapp.install;

class AppInstallPlaceholder {

	AppInstallPlaceholder() { }
}
