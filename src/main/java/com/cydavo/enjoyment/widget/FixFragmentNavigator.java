package com.cydavo.enjoyment.widget;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

import java.util.ArrayDeque;

/**
 * Fragment navigator that hides the current destination and shows the next one instead of
 * replacing it. Each destination's fragment is created on its first visit only and tagged with
 * the destination id, so a tab keeps its list, filter and scroll when the user comes back. A
 * hidden fragment is held at STARTED, so showing it again resumes it and it refreshes its data.
 */
@Navigator.Name("fixFragment")
public class FixFragmentNavigator extends FragmentNavigator {
    private static final String KEY_BACK_STACK_IDS = "fixFragmentNavigator:backStackIds";

    private final Context context;
    private final FragmentManager manager;
    private final int containerId;
    /**
     * Destination ids as the NavController stacks them; the last one is shown.
     */
    private final ArrayDeque<Integer> backStack = new ArrayDeque<>();

    public FixFragmentNavigator(@NonNull Context context, @NonNull FragmentManager manager, int containerId) {
        super(context, manager, containerId);
        this.context = context;
        this.manager = manager;
        this.containerId = containerId;
    }

    @Nullable
    @Override
    public NavDestination navigate(@NonNull Destination destination, @Nullable Bundle args,
                                   @Nullable NavOptions navOptions, @Nullable Navigator.Extras navigatorExtras) {
        if (manager.isStateSaved()) {
            return null;
        }
        int destId = destination.getId();
        // Selecting the shown destination again with singleTop leaves the screen as it is.
        if (navOptions != null && navOptions.shouldLaunchSingleTop()
                && !backStack.isEmpty() && backStack.peekLast() == destId) {
            return null;
        }
        FragmentTransaction ft = manager.beginTransaction();
        hideTop(ft);
        Fragment target = manager.findFragmentByTag(tag(destId));
        if (target == null) {
            String className = destination.getClassName();
            if (className.charAt(0) == '.') {
                className = context.getPackageName() + className;
            }
            target = manager.getFragmentFactory().instantiate(context.getClassLoader(), className);
            target.setArguments(args);
            ft.add(containerId, target, tag(destId));
        } else {
            ft.show(target).setMaxLifecycle(target, Lifecycle.State.RESUMED);
        }
        ft.setReorderingAllowed(true);
        ft.commitNow();
        backStack.add(destId);
        return destination;
    }

    @Override
    public boolean popBackStack() {
        if (backStack.isEmpty() || manager.isStateSaved()) {
            return false;
        }
        FragmentTransaction ft = manager.beginTransaction();
        hideTop(ft);
        backStack.removeLast();
        Fragment previous = backStack.isEmpty() ? null : manager.findFragmentByTag(tag(backStack.peekLast()));
        if (previous != null) {
            ft.show(previous).setMaxLifecycle(previous, Lifecycle.State.RESUMED);
        }
        ft.commitNow();
        return true;
    }

    @Nullable
    @Override
    public Bundle onSaveState() {
        Bundle state = new Bundle();
        int[] ids = new int[backStack.size()];
        int index = 0;
        for (Integer id : backStack) {
            ids[index++] = id;
        }
        state.putIntArray(KEY_BACK_STACK_IDS, ids);
        return state;
    }

    @Override
    public void onRestoreState(@Nullable Bundle savedState) {
        int[] ids = savedState == null ? null : savedState.getIntArray(KEY_BACK_STACK_IDS);
        if (ids != null) {
            backStack.clear();
            for (int id : ids) {
                backStack.add(id);
            }
        }
    }

    private void hideTop(FragmentTransaction ft) {
        Fragment current = backStack.isEmpty() ? null : manager.findFragmentByTag(tag(backStack.peekLast()));
        if (current != null) {
            ft.hide(current).setMaxLifecycle(current, Lifecycle.State.STARTED);
        }
    }

    private static String tag(int destId) {
        return String.valueOf(destId);
    }
}
