/*
 * Response type extending HttpData with a classlist of ClassEntity entries exposed directly as a
 * public field.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.ClassEntity;

import java.util.List;

public class XClassEntities extends HttpData {
    public List<ClassEntity> classlist;
}
