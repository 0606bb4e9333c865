/*
 * Adapts a ListPickerDialog's option callback to a StringObservable: the picked text is handed
 * unchanged to its setText. AddressViewModel uses it for floor selection.
 */
package dk.brarono.aarstiderne.viewmodels.createuser;

import dk.brarono.aarstiderne.dialog.ListPickerDialog;
import dk.brarono.aarstiderne.viewmodels.binding.StringObservable;

final class ObservableTextSetterOne implements ListPickerDialog.OnOptionPickedListener {

  private final StringObservable target;

  private ObservableTextSetterOne(StringObservable target) {
    this.target = target;
  }

  static ListPickerDialog.OnOptionPickedListener create(StringObservable target) {
    return new ObservableTextSetterOne(target);
  }

  @Override
  public void onOptionPicked(String text) {
    target.setText(text);
  }
}
