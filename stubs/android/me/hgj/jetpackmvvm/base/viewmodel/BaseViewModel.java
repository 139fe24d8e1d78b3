// Stand-in for JetpackMvvm's BaseViewModel (me.hgj.jetpackmvvm): the common ViewModel base of the app's view models.
package me.hgj.jetpackmvvm.base.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Empty here; JetpackMvvm's BaseViewModel also carries loadingChange, the events for showing and
 * hiding a loading dialog.
 */
public class BaseViewModel extends ViewModel {
}
