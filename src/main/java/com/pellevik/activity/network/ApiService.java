package com.pellevik.activity.network;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.ScoreDetail;
import com.pellevik.activity.model.rxentity.XAdvertisements;
import com.pellevik.activity.model.rxentity.XAlbum;
import com.pellevik.activity.model.rxentity.XAlbumImages;
import com.pellevik.activity.model.rxentity.XAlbums;
import com.pellevik.activity.model.rxentity.XApproveDetail;
import com.pellevik.activity.model.rxentity.XApproves;
import com.pellevik.activity.model.rxentity.XAttendanceData;
import com.pellevik.activity.model.rxentity.XAttendancePeople;
import com.pellevik.activity.model.rxentity.XClassEntities;
import com.pellevik.activity.model.rxentity.XContacts;
import com.pellevik.activity.model.rxentity.XCount;
import com.pellevik.activity.model.rxentity.XCreateApprove;
import com.pellevik.activity.model.rxentity.XCreateTopic;
import com.pellevik.activity.model.rxentity.XDocuments;
import com.pellevik.activity.model.rxentity.XDownloaders;
import com.pellevik.activity.model.rxentity.XExamineCount;
import com.pellevik.activity.model.rxentity.XExamineTypes;
import com.pellevik.activity.model.rxentity.XExaminers;
import com.pellevik.activity.model.rxentity.XForum;
import com.pellevik.activity.model.rxentity.XForums;
import com.pellevik.activity.model.rxentity.XHealths;
import com.pellevik.activity.model.rxentity.XIntegration;
import com.pellevik.activity.model.rxentity.XMeetDetail;
import com.pellevik.activity.model.rxentity.XMeetingStatus;
import com.pellevik.activity.model.rxentity.XMeetings;
import com.pellevik.activity.model.rxentity.XMembers;
import com.pellevik.activity.model.rxentity.XMentalTeachers;
import com.pellevik.activity.model.rxentity.XNoticeDetail;
import com.pellevik.activity.model.rxentity.XNoticeReplies;
import com.pellevik.activity.model.rxentity.XNoticeSigns;
import com.pellevik.activity.model.rxentity.XNotices;
import com.pellevik.activity.model.rxentity.XParentAreas;
import com.pellevik.activity.model.rxentity.XPraise;
import com.pellevik.activity.model.rxentity.XPublishNotice;
import com.pellevik.activity.model.rxentity.XQuestions;
import com.pellevik.activity.model.rxentity.XReceivers;
import com.pellevik.activity.model.rxentity.XReply;
import com.pellevik.activity.model.rxentity.XSchoolGroups;
import com.pellevik.activity.model.rxentity.XScoreContent;
import com.pellevik.activity.model.rxentity.XScoreList;
import com.pellevik.activity.model.rxentity.XScoreManager;
import com.pellevik.activity.model.rxentity.XScoreObject;
import com.pellevik.activity.model.rxentity.XScoreReply;
import com.pellevik.activity.model.rxentity.XSign;
import com.pellevik.activity.model.rxentity.XSpaceDetail;
import com.pellevik.activity.model.rxentity.XTopicDetail;
import com.pellevik.activity.model.rxentity.XTopics;
import com.pellevik.activity.model.rxentity.XUpdate;
import com.pellevik.activity.model.rxentity.XUser;
import com.pellevik.activity.model.rxentity.XVerifyCode;
import com.pellevik.activity.model.rxentity.XVoteDetail;
import com.pellevik.activity.model.rxentity.XVoteSchool;

import java.util.Map;

import okhttp3.z;

import retrofit2.b.d;
import retrofit2.b.e;
import retrofit2.b.n;

import rx.b_2;

/**
 * 类：ApiService
 * 功能：http网络接口
 */

public interface ApiService {

    @e
    @n(a = "v2.ywt")
    b_2<XSign> getSign(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XScoreContent> getScoreContent(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XParentAreas> getParentAreas(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XScoreReply> getScoreReply(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XScoreList> getScoreList(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<ScoreDetail> getScoreDetail(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<HttpData> getHttpData(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XPublishNotice> getPublishNotice(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XSpaceDetail> getSpaceDetail(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XTopicDetail> getTopicDetail(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XCreateTopic> createTopic(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XAttendanceData> getAttendanceData(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XAttendancePeople> getAttendancePeople(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XAlbum> getAlbum(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XAlbums> getAlbums(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XAlbumImages> getAlbumImages(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XExaminers> getExaminers(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XApproveDetail> getApproveDetail(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XCreateApprove> createApprove(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XVoteSchool> getVoteSchool(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XVoteDetail> getVoteDetail(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XMeetings> getMeetings(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XMeetDetail> getMeetDetail(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XMeetingStatus> getMeetingStatus(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XReceivers> getReceivers(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XUpdate> getUpdate(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<z> getResponseBody(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XClassEntities> getClassEntities(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XMembers> getMembers(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XDownloaders> getDownloaders(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XForum> getForum(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XHealths> getHealths(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XMentalTeachers> getMentalTeachers(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XQuestions> getQuestions(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XUser> getUser(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XVerifyCode> getVerifyCode(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XUser> getUserInfo(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<HttpData> getHttpStatus(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<HttpData> getHttpResult(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XAdvertisements> getAdvertisements(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XNotices> getNotices(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XForums> getForums(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XTopics> getTopics(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XContacts> getContacts(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XNotices> getNoticeList(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XNoticeDetail> getNoticeDetail(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XNoticeReplies> getNoticeReplies(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XNoticeSigns> getNoticeSigns(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XReply> getReply(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XIntegration> getIntegration(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XSchoolGroups> getSchoolGroups(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XDocuments> getDocuments(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XCount> getCount(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XScoreManager> getScoreManager(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XScoreObject> getScoreObject(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XExamineCount> getExamineCount(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XExamineTypes> getExamineTypes(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XApproves> getApproves(@d Map<String, String> map);

    @e
    @n(a = "v2.ywt")
    b_2<XPraise> getPraise(@d Map<String, String> map);

}
