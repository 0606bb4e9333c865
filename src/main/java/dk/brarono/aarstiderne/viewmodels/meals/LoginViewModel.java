/*
 * Login page of My page: it plays a bundled intro video while shown and pauses it on destroy. The
 * login and create-user buttons only post events on the app bus; another part of the app acts on
 * them. Video start depends on the view, so playback is triggered from both onShow and createView.
 */
package dk.brarono.aarstiderne.viewmodels.meals;

import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.MainApplication;
import dk.brarono.aarstiderne.activities.CreateUserActivity;
import dk.brarono.aarstiderne.analytics.AnalyticsEvents;
import dk.brarono.aarstiderne.databinding.MainMypageLoginBinding;
import dk.brarono.aarstiderne.events.EventBus;
import dk.brarono.aarstiderne.events.types.Event;
import dk.brarono.aarstiderne.events.types.IndexedIntentEvent;

public final class LoginViewModel extends PageViewModel<MainMypageLoginBinding> {

    private MainMypageLoginBinding binding;

    @Override
    public void onShow() {
        // The video needs the view: a page shown before its view exists starts it in createView.
        if (binding != null)
            playIntro();
        AnalyticsEvents.logViewProductList(MainApplication.getAppContext().getString(R.string.bottombar_mypage_login));
    }

    private void playIntro() {
        // The URI points to a raw resource of the app's own package, identified by its numeric
        // resource id.
        binding.videoPlayer.playVideo("android.resource://" + MainApplication.getAppContext().getPackageName() + "/" + R.raw.intr);
    }

    @Override
    public void destroy() {
        super.destroy();
        // destroy can run before any view was made, hence the null check before pausing.
        if (binding != null)
            binding.videoPlayer.pauseVideo();
    }

    @Override
    public View createView(LayoutInflater inflater) {
        if (binding == null) {
            binding = MainMypageLoginBinding.inflate(inflater);
            binding.setViewModel(this);
            playIntro();
        }
        return binding.getRoot();
    }

    public void onLoginClick(View v) {
        EventBus.getInstance().post(new Event(3));
    }

    public void onCreateUserClick(View view) {
        // The intent is built from the clicked view's context and handed to the bus rather than
        // started here.
        EventBus.getInstance().post(new IndexedIntentEvent(1002, CreateUserActivity.newIntent(view.getContext()), 3));
    }
}
