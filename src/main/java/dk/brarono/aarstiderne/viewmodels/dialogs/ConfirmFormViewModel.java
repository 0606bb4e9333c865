/*
 * Backs a change-password dialog with three text fields. One shared property callback recomputes
 * passwordsMatch whenever any field changes, and the layout can bind to that flag. Submit sends
 * the first and second fields to the session service and hands the returned InfoBlock to the
 * listener. The confirm and cancel taps both ask the listener to dismiss.
 */
package dk.brarono.aarstiderne.viewmodels.dialogs;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.view.LayoutInflater;
import android.view.View;

import dk.brarono.aarstiderne.data.RepositoryProvider;
import dk.brarono.aarstiderne.data.api.SessionService;
import dk.brarono.aarstiderne.databinding.DialogChangePasswordBinding;
import dk.brarono.aarstiderne.shared.entities.InfoBlock;
import dk.brarono.aarstiderne.shared.scheduling.SchedulerTransformers;
import dk.brarono.aarstiderne.shared.util.StringUtils;
import dk.brarono.aarstiderne.viewmodels.BaseViewModel;
import dk.brarono.aarstiderne.viewmodels.binding.StringObservable;

public final class ConfirmFormViewModel extends BaseViewModel {

    public final ObservableBoolean passwordsMatch = new ObservableBoolean(false);

    public final StringObservable firstInput = new StringObservable();
    public final StringObservable secondInput = new StringObservable();
    public final StringObservable confirmInput = new StringObservable();

    private final SessionService sessionService = RepositoryProvider.getInstance().getAuthRepository();

    ConfirmFormListener listener;

    /**
     * Each field registers the callback field below. Java initialises instance fields before the
     * constructor body runs, so callback is already set here even though it is declared later.
     */
    public ConfirmFormViewModel() {
        this.firstInput.addOnPropertyChangedCallback(callback);
        this.secondInput.addOnPropertyChangedCallback(callback);
        this.confirmInput.addOnPropertyChangedCallback(callback);
    }

    private Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(final Observable sender, final int propertyId) {
            // True only when all three fields are non-empty and the second equals the third
            // exactly. For example, "abc", "new1", "new1" gives true, while "abc", "new1", "new2"
            // or an empty first field gives false.
            boolean passwordsMatch = !StringUtils.isNullOrEmpty(firstInput.getText()) &&
                                           !StringUtils.isNullOrEmpty(secondInput.getText()) &&
                                           !StringUtils.isNullOrEmpty(confirmInput.getText()) &&
                                           secondInput.getText().contentEquals(confirmInput.getText());

            ConfirmFormViewModel.this.passwordsMatch.set(passwordsMatch);
        }
    };

    public void setListener(final ConfirmFormListener listener) {
        this.listener = listener;
    }

    public interface ConfirmFormListener {
        void onDismissRequested();

        void onInfoReceived(InfoBlock info);
    }

    public DialogChangePasswordBinding inflate(final LayoutInflater inflater) {
        DialogChangePasswordBinding binding = DialogChangePasswordBinding.inflate(inflater);
        binding.setViewModel(this);
        return binding;
    }

    public void onConfirmClick(final View view) {
        if (this.listener != null) {
            this.listener.onDismissRequested();
        }
    }

    public void onCancelClick(final View view) {
        if(this.listener != null) {
            this.listener.onDismissRequested();
        }
    }

    public void onSubmitClick(final View view) {
        // The request is composed with SchedulerTransformers.ioToMainThread, and each InfoBlock it
        // emits is handed to the listener through handleInfo.
        sessionService.changePassword(firstInput.getText(), secondInput.getText())
                .compose(SchedulerTransformers.ioToMainThread())
                .subscribeWith(new StateObserver<InfoBlock>() {
                    @Override
                    public void onNext(final InfoBlock infoBlock) {
                        handleInfo(infoBlock);
                    }

                    public void handleInfo(final InfoBlock info) {
                        listener.onInfoReceived(info);
                    }
                });
    }
}
