/*
 * Backs the delivery page of user creation: access choice, door code, box placement, newsletter
 * and terms, each written into the shared RegistrationForm as the user answers. The
 * lockedYes/lockedNo and lockedHowYes/lockedHowNo pairs act as two exclusive choices set by the
 * click handlers. Picking how the door is opened sets the form's access value and opens either a
 * door-code prompt or a key message dialog. Callbacks on the four choice flags, the door code and
 * acceptConditions rerun updateCanContinue, which decides canContinue. Terms and submit clicks go
 * to the DeliveryListener.
 */
package dk.brarono.aarstiderne.viewmodels.createuser;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.databinding.ItemCreateUserDeliveryInfoBinding;
import dk.brarono.aarstiderne.dialog.ListPickerDialog;
import dk.brarono.aarstiderne.dialog.MessageDialog;
import dk.brarono.aarstiderne.dialog.PromptDialog;
import dk.brarono.aarstiderne.shared.entities.BoxOptions;
import dk.brarono.aarstiderne.shared.entities.RegistrationForm;
import dk.brarono.aarstiderne.shared.util.StringUtils;

/**
 * A view model of the delivery information page of user creation
 */

public final class DeliveryInfoViewModel extends ErrorInfo {

    /**
     * Implemented by the page host: showTerms receives the terms URL from boxOptions, and
     * submitRegistration sends the form.
     */
    public interface DeliveryListener {

        void showTerms(String url);

        void submitRegistration();

    }

    /**
     * Texts read once from boxOptions labels in the constructor, for the layout. Each label lookup
     * is dereferenced without a check.
     */
    public final String accessLabel;
    public final String doorCodeLabel;
    public final String keyLabel;
    public final String boxPlacementLabel;
    public final String subscribeDescription;
    public final String acceptConditionsDescription;
    public final String acceptConditionsLabel;
    public final String accessDescription;

    /**
     * Written only by updateCanContinue; starts false.
     */
    public final ObservableBoolean canContinue = new ObservableBoolean(false);

    /**
     * Pair set by onLockedClick; exactly one is true once a yes or no button has been clicked, and
     * both are false before that.
     */
    public final ObservableBoolean lockedYes = new ObservableBoolean(false);
    public final ObservableBoolean lockedNo = new ObservableBoolean(false);
    /**
     * Pair set by onLockedHowClick; updateCanContinue reads it only while lockedYes is true.
     */
    public final ObservableBoolean lockedHowYes = new ObservableBoolean(false);
    public final ObservableBoolean lockedHowNo = new ObservableBoolean(false);
    public final ObservableBoolean subscribeToNewsletter = new ObservableBoolean(false);
    public final ObservableBoolean acceptConditions = new ObservableBoolean(false);

    /**
     * Filled from the prompt dialog. It is copied into the form and must be non-empty when the
     * door is locked and a code is the chosen access.
     */
    public final ObservableField<String> doorCode = new ObservableField<>();
    public final ObservableField<String> boxPlacement = new ObservableField<>();

    private DeliveryListener listener;

    /**
     * Shared by the four lock flags, so any change to them reruns updateCanContinue.
     */
    private Observable.OnPropertyChangedCallback stateChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            updateCanContinue();
        }
    };

    /**
     * Routes the two switches into their flags by view id and ignores other ids. Setting a flag
     * copies it into the form through the constructor's callbacks.
     */
    public CompoundButton.OnCheckedChangeListener checkedChangeListener = (buttonView, isChecked) -> {
        if (buttonView.getId() == R.id.switch_newsletter) {
            subscribeToNewsletter.set(isChecked);
        } else if (buttonView.getId() == R.id.switch_terms) {
            acceptConditions.set(isChecked);
        }
    };

    private RegistrationForm registrationForm;
    private BoxOptions boxOptions;

    DeliveryInfoViewModel(BoxOptions boxOptions, RegistrationForm registrationForm) {
        this.boxOptions = boxOptions;
        this.registrationForm = registrationForm;

        accessLabel = boxOptions.getLabels().get("Access").getHeader();
        doorCodeLabel = boxOptions.getLabels().get("DoorCode").getHeader();
        keyLabel = boxOptions.getLabels().get("Key").getHeader();
        boxPlacementLabel = boxOptions.getLabels().get("BoxPlacement").getHeader();
        subscribeDescription = boxOptions.getLabels().get("SubscribeToNextLetter").getDescription();
        acceptConditionsDescription = boxOptions.getLabels().get("AcceptConditions").getDescription();
        acceptConditionsLabel = boxOptions.getLabels().get("AcceptConditions").getHeader();
        accessDescription = boxOptions.getLabels().get("Access").getDescription();

        // Door-code changes go to the form and recheck canContinue, because the locked-with-code
        // case needs a code.
        doorCode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                DeliveryInfoViewModel.this.registrationForm.setDoorCode(DeliveryInfoViewModel.this.doorCode.get());
                updateCanContinue();
            }
        });

        // Box placement is only copied into the form; it plays no part in canContinue.
        boxPlacement.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                DeliveryInfoViewModel.this.registrationForm.setBoxPlacement(DeliveryInfoViewModel.this.boxPlacement.get());
            }
        });

        subscribeToNewsletter.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                DeliveryInfoViewModel.this.registrationForm.setSubscribeToNextletter(DeliveryInfoViewModel.this.subscribeToNewsletter.get());
            }
        });

        acceptConditions.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                DeliveryInfoViewModel.this.registrationForm.setAcceptConditions(DeliveryInfoViewModel.this.acceptConditions.get());
                updateCanContinue();
            }
        });

        lockedHowYes.addOnPropertyChangedCallback(stateChangedCallback);
        lockedHowNo.addOnPropertyChangedCallback(stateChangedCallback);
        lockedYes.addOnPropertyChangedCallback(stateChangedCallback);
        lockedNo.addOnPropertyChangedCallback(stateChangedCallback);

    }

    public void setListener(DeliveryListener listener) {
        this.listener = listener;
    }

    /**
     * Worked cases: with no lock answer the result is false, and with locked but no how answer it
     * is false. Locked with a code needs the conditions accepted and a non-empty door code, so
     * accepted terms with an empty code give false. Not locked, or locked with the key, needs only
     * the conditions accepted.
     */
    private void updateCanContinue() {
        if (!lockedYes.get() && !lockedNo.get()) {
            canContinue.set(false);
            return;
        }

        if (lockedYes.get() && !lockedHowYes.get() && !lockedHowNo.get()) {
            canContinue.set(false);
            return;
        }

        if (lockedYes.get() && lockedHowYes.get()) {
            canContinue.set(acceptConditions.get() && !StringUtils.isEmpty(doorCode.get()));
        } else {
            canContinue.set(acceptConditions.get());
        }
    }

    /**
     * Yes is set before no is cleared, and the reverse on the other button, so both can be true
     * for a moment. Each set reruns updateCanContinue, and the last call sees the settled pair.
     */
    public void onLockedClick(View v) {
        if (v.getId() == R.id.button_locked_yes) {
            lockedYes.set(true);
            lockedNo.set(false);
        } else if (v.getId() == R.id.button_locked_no) {
            lockedYes.set(false);
            lockedNo.set(true);
        }
    }

    /**
     * Choosing yes stores access 2 in the form and opens the door-code prompt. Choosing no stores
     * access 1 and shows the Key label's header and description in a message dialog.
     */
    public void onLockedHowClick(View v) {
        if (v.getId() == R.id.button_locked_how_yes) {
            lockedHowYes.set(true);
            lockedHowNo.set(false);
            registrationForm.setAccess(2);

            showDoorCodeDialog(v);
        } else if (v.getId() == R.id.button_locked_how_no) {
            lockedHowYes.set(false);
            lockedHowNo.set(true);
            registrationForm.setAccess(1);

            String keyHeader = boxOptions.getLabels().get("Key").getHeader();
            String keyText = boxOptions.getLabels().get("Key").getDescription();
            String buttonText = v.getContext().getString(R.string.create_user_dialog_key_button);
            MessageDialog dialog = new MessageDialog(v.getContext(), keyHeader, keyText, buttonText);
            dialog.show();
        }
    }

    public void showDoorCodeDialog(View v) {
        // The prompt starts from the current code, and entered text goes through doorCode::set,
        // whose callback stores it and rechecks canContinue.
        PromptDialog dialog = new PromptDialog(v.getContext(), doorCodeLabel, doorCode.get());
        dialog.setOnTextEnteredListener(doorCode::set);
        dialog.show();
    }

    public void showBoxPlacementDialog(View v) {
        String title = boxOptions.getLabels().get("BoxPlacement").getHeader();
        // Passes boxOptions' placement options and the current value. The picked option goes
        // through boxPlacement's callback into the form.
        ListPickerDialog picker = new ListPickerDialog(v.getContext(), title, boxOptions.getBoxPlacementOptions(), boxPlacement.get());
        picker.setOnOptionPickedListener(boxPlacement::set);
        picker.show();
    }

    public void onTermsClick(View v) {
        listener.showTerms(boxOptions.getTerms());
    }

    /**
     * Submits without reading canContinue here.
     */
    public void onSubmitClick(View v) {
        listener.submitRegistration();
    }

    @Override
    public View createView(LayoutInflater inflater) {
        ItemCreateUserDeliveryInfoBinding binding = ItemCreateUserDeliveryInfoBinding.inflate(inflater);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    int getTitleResource() {
        return R.string.toolbar_create_user_deliveryinfo;
    }

}
