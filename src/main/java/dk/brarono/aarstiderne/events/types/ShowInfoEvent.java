package dk.brarono.aarstiderne.events.types;

/**
 * Event of type 5 carrying a recipe id and the id of the info node to show for it.
 */
public final class ShowInfoEvent extends Event {
    private final String recipeId;
    private final String nodeId;

    public ShowInfoEvent(final String recipeId, final String nodeId) {
        // BaseActivity's handleEvent has no case for type 5, so only listeners of their own act on
        // it.
        super(5);
        this.recipeId = recipeId;
        this.nodeId = nodeId;
    }
}
