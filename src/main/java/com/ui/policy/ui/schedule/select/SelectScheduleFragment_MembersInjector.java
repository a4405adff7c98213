package com.ui.policy.ui.schedule.select;

import dagger.MembersInjector;

public final class SelectScheduleFragment_MembersInjector implements MembersInjector<SelectScheduleFragment> {

    public static void injectController(SelectScheduleFragment instance,
            SelectScheduleController controller) {
        // Writes the field directly; controller stays null until injection runs.
        instance.controller = controller;
    }
}
