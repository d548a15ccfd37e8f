/*
 * Immutable holder of an action's name.
 */
package events;

public final class Action {
    public final String name;

    public Action(String name) {
        this.name = name;
    }
}
