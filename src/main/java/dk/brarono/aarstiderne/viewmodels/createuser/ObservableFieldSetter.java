/*
 * Adapts a PromptDialog's text callback to an ObservableField: each entered text is stored
 * unchanged in the wrapped field, through an instance built by the static create factory.
 */
package dk.brarono.aarstiderne.viewmodels.createuser;

import android.databinding.ObservableField;

import dk.brarono.aarstiderne.dialog.PromptDialog;

final class ObservableFieldSetter implements PromptDialog.OnTextEnteredListener {

  private final ObservableField field;

  private ObservableFieldSetter(ObservableField field) {
    this.field = field;
  }

  static PromptDialog.OnTextEnteredListener create(ObservableField field) {
    return new ObservableFieldSetter(field);
  }

  @Override
  public void onTextEntered(String text) {
    field.set(text);
  }
}
