/*
 * Login dialog driven by LoginViewModel, which calls back for success, errors, field validation,
 * mode switches and close requests. Mode 1 collapses the password field and the button row with
 * height animations and relabels the login button as send; mode 0 restores them. A successful
 * login and the register action both close the dialog and report to OnLoginListener, as onLoggedIn
 * and onLoginCancelled respectively. Errors only show a toast and leave the dialog open.
 */
package dk.brarono.aarstiderne.dialog;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.pager.AnimatorAdapter;
import dk.brarono.aarstiderne.databinding.DialogLoginBinding;
import dk.brarono.aarstiderne.fonts.Typefaces;
import dk.brarono.aarstiderne.shared.entities.User;
import dk.brarono.aarstiderne.viewmodels.binding.TextBindings;
import dk.brarono.aarstiderne.viewmodels.dialogs.LoginViewModel;

public final class LoginDialog extends AnimatedDialog implements LoginViewModel.LoginListener {

    private final LoginViewModel viewModel;
    private final DialogLoginBinding binding;
    /**
     * Set after construction through setOnLoginListener.
     */
    private OnLoginListener listener;

    /**
     * Heights measured on entering mode 1 and reused to restore the views in mode 0.
     */
    private int passwordLayoutHeight;
    private int buttonContainerHeight;

    public LoginDialog(Context context) {
        super(context);

        // Not cancelable, so background taps are ignored. The cancel action in onCloseRequested
        // still dismisses.
        setCancelable(false);
        viewModel = new LoginViewModel();
        binding = viewModel.inflate(LayoutInflater.from(context));

        setContentView(binding.getRoot());

        setAnimatedViews(binding.contentLayout, binding.loginCard);

        viewModel.setListener(this);

        applyTypefaces();
    }

    public void setOnLoginListener(OnLoginListener listener) {
        this.listener = listener;
    }

    private void applyTypefaces() {
        binding.usernameLayout.setTypeface(Typefaces.getInstance().getTypeface(getContext(), Typefaces.FontWeight.BOOK));
        binding.passwordLayout.setTypeface(Typefaces.getInstance().getTypeface(getContext(), Typefaces.FontWeight.BOOK));
    }

    @Override
    public void onLoginSuccess(User user) {
        dismiss();
        // There is no null check here, unlike onRegisterRequested, so setOnLoginListener must be
        // called before a login can succeed.
        listener.onLoggedIn(user);
    }

    @Override
    public void onForgotPasswordRequested() {
        // The constructor sets cancelable to false, so this dismisses only if a caller later calls
        // setCancelable(true).
        if (isCancelable()) {
            dismiss();
        }
    }

    @Override
    public void onCloseRequested() {
        dismiss();
    }

    @Override
    public void onModeChanged(int mode) {
        // Mode 1 measures the two views, then shrinks each to 0; the login button stays, to send
        // the new password. Mode 0 grows them back. Any other mode is ignored. If mode 0 comes
        // before any mode 1, the stored heights are 0 and the views stay collapsed.
        if (mode == 1) {
            // Read before the collapse animations rewrite the layout params, so the stored values
            // are the views' full heights.
            passwordLayoutHeight = binding.passwordLayout.getMeasuredHeight();
            buttonContainerHeight = binding.buttonContainer.getMeasuredHeight();
            animateHeight(binding.passwordLayout, passwordLayoutHeight, false);
            animateHeight(binding.buttonContainer, buttonContainerHeight, false);
            TextBindings.setTextFromResource(binding.loginButtonText, R.string.dialog_login_button_send);
        } else if (mode == 0) {
            animateHeight(binding.passwordLayout, passwordLayoutHeight, true);
            animateHeight(binding.buttonContainer, buttonContainerHeight, true);
            TextBindings.setTextFromResource(binding.loginButtonText, R.string.dialog_login_button_positive);
        }
    }

    @Override
    public void setFieldValid(int fieldId, boolean valid) {
        // A null text clears the error, so a field reported valid loses any earlier message.
        String text = null;

        // Only the username and password layout ids are handled. Any other fieldId is ignored.
        if (fieldId == R.id.username_input_layout) {
            if(!valid) text = getContext().getString(R.string.dialog_login_username_error);
            binding.usernameLayout.setError(text);
        } else if (fieldId == R.id.password_input_layout) {
            if(!valid) text = getContext().getString(R.string.dialog_login_password_error);
            binding.passwordLayout.setError(text);
        }

    }

    @Override
    public void onRegisterRequested() {
        // The register action is reported to the listener as a cancelled login, after the exit
        // animation has started. Here the listener is optional.
        dismiss();
        if (listener != null) {
            listener.onLoginCancelled();
        }
    }

    @Override
    public void onLoginError() {
        // Shows a toast only, and the dialog stays open so the user can try again.
        Toast.makeText(getContext(), getContext().getString(R.string.dialog_login_could_not_login), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNewPasswordError() {
        Toast.makeText(getContext(), getContext().getString(R.string.dialog_login_forgot_password_error), Toast.LENGTH_SHORT).show();
    }

    private void animateHeight(final View view, int height, final boolean show) {
        // Runs the height between 0 and the given value. For a 120 px view, hiding goes from 120
        // to 0 and showing goes from 0 to 120.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(show ? 0 : height, !show ? 0 : height);
        valueAnimator.addUpdateListener(animation -> {
            // Each frame writes the height into the layout params and reassigns them, which
            // requests a new layout. The view ends with a fixed pixel height in place of any wrap
            // or match value it had.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = (Integer) animation.getAnimatedValue();
            view.setLayoutParams(params);
        });
        valueAnimator.addListener(new AnimatorAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
                // A hidden view becomes GONE only after it reaches 0, so it shrinks smoothly
                // first.
                if (!show) {
                    view.setVisibility(View.GONE);
                }
            }
        });

        valueAnimator.setDuration(100);
        valueAnimator.setInterpolator(new FastOutLinearInInterpolator());

        valueAnimator.start();

        // The animator's first value is 0, so the view appears at zero height and grows, instead
        // of popping in at full size.
        if (show) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public interface OnLoginListener {
        void onLoginCancelled();

        void onLoggedIn(User user);
    }
}
