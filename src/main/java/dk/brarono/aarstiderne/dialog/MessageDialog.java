/*
 * Message dialog with a title, body text and one action button, built on ActionItemViewModel. Both
 * constructors end in setUp, which builds the view model, inflates and installs the layout, and
 * wires up the animated views and the listener. The action and a dismiss request both just close
 * the dialog.
 */
package dk.brarono.aarstiderne.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import dk.brarono.aarstiderne.databinding.DialogMessageBinding;
import dk.brarono.aarstiderne.viewmodels.dialogs.ActionItemViewModel;

public final class MessageDialog extends AnimatedDialog implements ActionItemViewModel.ActionItemListener {

    private ActionItemViewModel viewModel;
    private DialogMessageBinding binding;

    public MessageDialog(Context context, int title, int contentText, int actionText) {
        // Resolves the three string resource ids with getString and delegates, so each id must
        // exist or getString throws Resources.NotFoundException.
        this(context, context.getString(title), context.getString(contentText), context.getString(actionText));
    }

    public MessageDialog(Context context, String title, String contentText, String actionText) {
        super(context);

        setUp(context, title, contentText, actionText);
    }

    private void setUp(Context context, String title, String contentText, String actionText) {
        viewModel = new ActionItemViewModel(title, contentText, actionText);
        binding = viewModel.inflate(LayoutInflater.from(context));

        setContentView(binding.getRoot());

        // The button container is the view that fades, and the message card is the one that slides
        // and scales.
        setAnimatedViews(binding.buttonContainer, binding.messageCard);
        viewModel.setListener(this);
    }

    @Override
    public void onActionRequested() {
        dismiss();
    }

    @Override
    public void onDismissRequested() {
        // Closes whatever the cancelable flag says.
        dismiss();
    }
}
