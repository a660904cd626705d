/*
 * Singleton coroutine state marker implementing NotCompleted, whose toString yields "Active".
 */
package app.base;

import kotlinx.coroutines.NotCompleted;

public final class ActiveState implements NotCompleted {
    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    public String toString() {
        return "Active";
    }
}
