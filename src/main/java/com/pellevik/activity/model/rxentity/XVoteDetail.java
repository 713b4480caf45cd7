/*
 * Response type extending HttpData that carries one VoteDetail in the public result field.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.VoteDetail;

public class XVoteDetail extends HttpData {
    public VoteDetail result;
}
