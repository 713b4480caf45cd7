/*
 * Delays image compression until something subscribes. Each subscription passes the stored
 * attachment list and the subscriber to the static TopicDetailActivity.compressImages, on whatever
 * thread the subscription runs.
 */
package com.pellevik.activity.view.activity.community;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class UploadFilesAction implements Observable.OnSubscribe
{
    private final List attachments;

    private UploadFilesAction(List attachments)
    {
        this.attachments = attachments;
    }

    public static Observable.OnSubscribe create(List attachments)
    {
        return new UploadFilesAction(attachments);
    }

    @Override
    public void call(Object subscriber)
    {
        TopicDetailActivity.compressImages(attachments, (Subscriber) subscriber);
    }
}
