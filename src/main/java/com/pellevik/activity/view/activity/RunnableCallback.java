/*
 * Runnable that calls MainActivity.refreshMessages each time it runs; instances come from create.
 */
package com.pellevik.activity.view.activity;

final class RunnableCallback implements Runnable {
    private final MainActivity activity;

    private RunnableCallback(MainActivity main) {
        activity = main;
    }

    public static Runnable create(MainActivity main) {
        return new RunnableCallback(main);
    }

    @Override
    public void run() {
        activity.refreshMessages();
    }
}
