// Stand-in for App Inventor's EventDispatcher: hands a component's events to the active form.
package com.google.appinventor.components.runtime;

import java.util.LinkedHashSet;
import java.util.Set;

public final class EventDispatcher {
    public static void registerEventForDelegation(Form form, String componentName, String eventName) {
        form.delegatedEvents.computeIfAbsent(eventName, e -> new LinkedHashSet<>()).add(componentName);
    }

    /** Offers the event under each name registered for it, then as a generic event. */
    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        // Always the active form here; App Inventor asks the component for its dispatch delegate.
        Form form = Form.getActiveForm();
        boolean handled = false;
        for (String componentName : form.delegatedEvents.getOrDefault(eventName, Set.of())) {
            handled |= form.dispatchEvent(component, componentName, eventName, args);
        }
        form.dispatchGenericEvent(component, eventName, !handled, args);
        return handled;
    }
}
