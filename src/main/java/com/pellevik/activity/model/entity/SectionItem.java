/*
 * Data-binding section with an observable name and an image resource int, both created non-null.
 */
package com.pellevik.activity.model.entity;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;

public class SectionItem {
    public ObservableField<String> name = new ObservableField<>();
    public ObservableInt src = new ObservableInt();

}
