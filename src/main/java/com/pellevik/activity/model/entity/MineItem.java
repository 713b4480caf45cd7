/*
 * Data-binding row with an observable image resource, title and action, each created non-null.
 */
package com.pellevik.activity.model.entity;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;

public class MineItem {
    public ObservableInt img = new ObservableInt();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> action = new ObservableField<>();

}
