/*
 * Data-binding item whose five observable fields are created up front. They start non-null, and a
 * set() call on any of them updates the views bound to it.
 */
package com.pellevik.activity.model.entity;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;

public class ClassItem {
    public ObservableInt id = new ObservableInt();
    public ObservableInt src = new ObservableInt();
    public ObservableInt background = new ObservableInt();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> intent = new ObservableField<>();
}
