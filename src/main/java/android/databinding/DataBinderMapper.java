/*
 * Translates in both directions between the app's layout resources and their binding objects.
 * Given a layout id and the root view of an inflated copy of that layout, the single-view
 * getDataBinder picks the binding class and calls its static bind method with the component. Given
 * the tag string found on such a root, getLayoutId returns the layout id. The two switches list
 * the same 150 layouts in the same order, so an id that getLayoutId returns can be passed straight
 * to getDataBinder. The class holds no state, and unknown input gives null or 0 rather than an
 * exception. The multi-view lookup and the id-to-name lookup return null for every input.
 */
package android.databinding;

import android.view.View;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.*;

/**
 * Maps the app's binding layouts to their binding classes for DataBindingUtil, and the layout tag
 * that the root of each inflated binding layout carries ("layout/<name>_0") back to its layout id.
 */
public class DataBinderMapper {

    /**
     * The app's minSdkVersion. ViewDataBinding reads it once: from 14 on, a binding is kept on its
     * root view under a view tag id instead of the plain tag.
     */
    static final int TARGET_MIN_SDK = 16;

    /**
     * The class has no fields, so every instance gives the same answers and one instance can serve
     * all lookups.
     */
    public DataBinderMapper() {
    }

    /**
     * Picks the binding class by the layout id alone and returns whatever that class's static bind
     * method returns for the view and component. The view is expected to be the root of an
     * inflated copy of that layout. This method never checks that, so a view from another layout
     * still reaches the bind method chosen by the id. bindingComponent is passed through
     * untouched, null included.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A switch on an int needs constant case labels, and two labels with the same value fail
        // to compile, so each layout id maps to one binding class only. The order of the cases has
        // no effect on the result.
        switch (layoutId) {
            // A binding class name need not follow its layout name: activity_classes_score binds
            // with ClassScoreBinding. The pairing lives only in this table, so a renamed class or
            // layout must be changed here too.
            case R.layout.activity_classes_score:
                return ClassScoreBinding.bind(view, bindingComponent);
            // activity_select_class_score maps to SelectScoreBinding, while activity_select_score
            // further down maps to SelectScoreActivityBinding. These are two different layouts and
            // their classes must not be swapped.
            case R.layout.activity_select_class_score:
                return SelectScoreBinding.bind(view, bindingComponent);
            // activity_album and activity_album_catalog are separate layouts with separate
            // classes. The ids are compared whole, so a shared name prefix has no effect on the
            // match.
            case R.layout.activity_album:
                return ActivityAlbumBinding.bind(view, bindingComponent);
            case R.layout.activity_album_catalog:
                return ActivityAlbumCatalogBinding.bind(view, bindingComponent);
            case R.layout.activity_bbs:
                return ActivityBbsBinding.bind(view, bindingComponent);
            case R.layout.activity_big_image:
                return ActivityBigImageBinding.bind(view, bindingComponent);
            case R.layout.activity_contact_list:
                return ActivityContactListBinding.bind(view, bindingComponent);
            case R.layout.activity_create_album:
                return ActivityCreateAlbumBinding.bind(view, bindingComponent);
            case R.layout.activity_create_meeting:
                return ActivityCreateMeetingBinding.bind(view, bindingComponent);
            case R.layout.activity_create_topic:
                return ActivityCreateTopicBinding.bind(view, bindingComponent);
            case R.layout.activity_download_members:
                return ActivityDownloadMembersBinding.bind(view, bindingComponent);
            case R.layout.activity_family_meeting:
                return ActivityFamilyMeetingBinding.bind(view, bindingComponent);
            case R.layout.activity_file_manager:
                return ActivityFileManagerBinding.bind(view, bindingComponent);
            case R.layout.activity_group_members:
                return ActivityGroupMembersBinding.bind(view, bindingComponent);
            case R.layout.activity_members:
                return ActivityMembersBinding.bind(view, bindingComponent);
            // From here some classes put the layout's words in another order. For example,
            // activity_edit_album gives EditAlbumActivityBinding, not ActivityEditAlbumBinding, so
            // a class cannot be found by rewriting the layout name.
            case R.layout.activity_edit_album:
                return EditAlbumActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_notice_list:
                return NoticeListActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_office_group:
                return OfficeGroupActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_parent_school:
                return ParentSchoolActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_photo_square:
                return PhotoSquareActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_pick_audio:
                return PickAudioActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_pick_file:
                return PickFileActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_score_submit:
                return ScoreSubmitActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_select_score:
                return SelectScoreActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_space:
                return SpaceActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_test:
                return TestActivityBinding.bind(view, bindingComponent);
            // From this case on, the cases are sorted by layout name, which shows where to slot in
            // a new layout. The block above is not sorted, which is harmless in a switch. The id
            // name activity_add_adress must match the resource name exactly as written.
            case R.layout.activity_add_adress:
                return AddAddressActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_addresses:
                return AddressesActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_agree:
                return ActivityAgreeBinding.bind(view, bindingComponent);
            case R.layout.activity_answer:
                return ActivityAnswerBinding.bind(view, bindingComponent);
            case R.layout.activity_approve_detail:
                return ActivityApproveDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_ask:
                return ActivityAskBinding.bind(view, bindingComponent);
            case R.layout.activity_attendance_create:
                return ActivityAttendanceCreateBinding.bind(view, bindingComponent);
            case R.layout.activity_attendance_detail:
                return ActivityAttendanceDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_attendance_list:
                return ActivityAttendanceListBinding.bind(view, bindingComponent);
            case R.layout.activity_attendance_people:
                return ActivityAttendancePeopleBinding.bind(view, bindingComponent);
            case R.layout.activity_attendance_search:
                return ActivityAttendanceSearchBinding.bind(view, bindingComponent);
            case R.layout.activity_attendance_sign:
                return ActivityAttendanceSignBinding.bind(view, bindingComponent);
            case R.layout.activity_change_password:
                return ActivityChangePasswordBinding.bind(view, bindingComponent);
            case R.layout.activity_choose_answer:
                return ActivityChooseAnswerBinding.bind(view, bindingComponent);
            case R.layout.activity_clear_cache:
                return ActivityClearCacheBinding.bind(view, bindingComponent);
            case R.layout.activity_create_approve:
                return ActivityCreateApproveBinding.bind(view, bindingComponent);
            case R.layout.activity_disagree:
                return ActivityDisagreeBinding.bind(view, bindingComponent);
            case R.layout.activity_edit_image:
                return EditImageActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_examine_home:
                return ExamineHomeActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_examine_list:
                return ExamineListActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_exchange_detail:
                return ActivityExchangeDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_feedback:
                return ActivityFeedbackBinding.bind(view, bindingComponent);
            case R.layout.activity_image_grid:
                return ActivityImageGridBinding.bind(view, bindingComponent);
            case R.layout.activity_information:
                return ActivityInformationBinding.bind(view, bindingComponent);
            case R.layout.activity_integration_list:
                return ActivityIntegrationListBinding.bind(view, bindingComponent);
            case R.layout.activity_login:
                return ActivityLoginBinding.bind(view, bindingComponent);
            // activity_main is matched like any other layout. No case acts as a default, so a
            // missing entry falls through to the null return below.
            case R.layout.activity_main:
                return ActivityMainBinding.bind(view, bindingComponent);
            case R.layout.activity_modify_approve:
                return ActivityModifyApproveBinding.bind(view, bindingComponent);
            case R.layout.activity_my_integration:
                return ActivityMyIntegrationBinding.bind(view, bindingComponent);
            case R.layout.activity_my_score:
                return ActivityMyScoreBinding.bind(view, bindingComponent);
            case R.layout.activity_my_topics:
                return ActivityMyTopicsBinding.bind(view, bindingComponent);
            case R.layout.activity_notice:
                return ActivityNoticeBinding.bind(view, bindingComponent);
            // activity_notice and activity_notice_detail are different layouts: the first uses
            // ActivityNoticeBinding and this one uses NoticeDetailActivityBinding.
            case R.layout.activity_notice_detail:
                return NoticeDetailActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_person_home:
                return PersonHomeActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_picture_detail:
                return PictureDetailActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_psychology_room:
                return PsychologyRoomActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_publish_notice:
                return PublishNoticeActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_publish_space:
                return PublishSpaceActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_question_detail:
                return QuestionDetailActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_question_list:
                return QuestionListActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_register:
                return RegisterActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_score_detail:
                return ScoreDetailActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_score_manager:
                return ScoreManagerActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_score_reply:
                return ScoreReplyActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_select_approve_type:
                return SelectApproveTypeActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_select_examiner:
                return SelectExaminerActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_space_detail:
                return SpaceDetailActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_star_teacher:
                return StarTeacherActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_system_setting:
                return SystemSettingActivityBinding.bind(view, bindingComponent);
            // Here the class name goes back to the Activity prefix (ActivityTopicDetailBinding),
            // so neither naming style holds across the table.
            case R.layout.activity_topic_detail:
                return ActivityTopicDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_video_play:
                return ActivityVideoPlayBinding.bind(view, bindingComponent);
            case R.layout.activity_vote:
                return ActivityVoteBinding.bind(view, bindingComponent);
            // activity_vote and activity_vote_detail each get their own binding class. A view
            // inflated from one must not be passed with the other's id.
            case R.layout.activity_vote_detail:
                return ActivityVoteDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_web:
                return ActivityWebBinding.bind(view, bindingComponent);
            case R.layout.activity_welcome:
                return ActivityWelcomeBinding.bind(view, bindingComponent);
            // The cases from here to the end are not activity layouts (class_head, comment_item,
            // dialog_*, fragment_*, item_*, popup_* and others). They are looked up the same way,
            // by the layout id of the view passed in.
            case R.layout.class_head:
                return ClassHeadBinding.bind(view, bindingComponent);
            case R.layout.comment_item:
                return CommentItemBinding.bind(view, bindingComponent);
            case R.layout.community_head_view:
                return CommunityHeadViewBinding.bind(view, bindingComponent);
            case R.layout.dialog_edit_album:
                return DialogEditAlbumBinding.bind(view, bindingComponent);
            case R.layout.dialog_perfect:
                return DialogPerfectBinding.bind(view, bindingComponent);
            case R.layout.dialog_select_area_teacher:
                return DialogSelectAreaTeacherBinding.bind(view, bindingComponent);
            case R.layout.dialog_select_attachment:
                return DialogSelectAttachmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_class:
                return FragmentClassBinding.bind(view, bindingComponent);
            case R.layout.fragment_class_item:
                return FragmentClassItemBinding.bind(view, bindingComponent);
            case R.layout.fragment_community:
                return FragmentCommunityBinding.bind(view, bindingComponent);
            case R.layout.fragment_community_section:
                return FragmentCommunitySectionBinding.bind(view, bindingComponent);
            case R.layout.fragment_file_list:
                return FragmentFileListBinding.bind(view, bindingComponent);
            // fragment_join_class maps to JoinClassBinding, and fragment_message below maps to
            // MessageFragmentBinding. Both are matched by id, not by name, so only this table
            // keeps them paired.
            case R.layout.fragment_join_class:
                return JoinClassBinding.bind(view, bindingComponent);
            case R.layout.fragment_message:
                return MessageFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_mine:
                return MineFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_question_list:
                return QuestionListFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_section:
                return SectionFragmentBinding.bind(view, bindingComponent);
            // item_address binds with AddressItemBinding, while item_choose_answer further down
            // keeps the Item prefix (ItemChooseAnswerBinding). Both naming styles appear among the
            // item layouts.
            case R.layout.item_address:
                return AddressItemBinding.bind(view, bindingComponent);
            case R.layout.item_album_catalog:
                return AlbumCatalogItemBinding.bind(view, bindingComponent);
            case R.layout.item_album_gallery:
                return AlbumGalleryItemBinding.bind(view, bindingComponent);
            case R.layout.item_album_grid:
                return AlbumGridItemBinding.bind(view, bindingComponent);
            case R.layout.item_attachment_upload:
                return AttachmentUploadItemBinding.bind(view, bindingComponent);
            case R.layout.item_choose_answer:
                return ItemChooseAnswerBinding.bind(view, bindingComponent);
            case R.layout.item_community_section:
                return ItemCommunitySectionBinding.bind(view, bindingComponent);
            case R.layout.item_contact_list:
                return ItemContactListBinding.bind(view, bindingComponent);
            case R.layout.item_downs_list:
                return ItemDownsListBinding.bind(view, bindingComponent);
            case R.layout.item_examine_list:
                return ItemExamineListBinding.bind(view, bindingComponent);
            case R.layout.item_examiner_list:
                return ItemExaminerListBinding.bind(view, bindingComponent);
            case R.layout.item_file_list:
                return ItemFileListBinding.bind(view, bindingComponent);
            case R.layout.item_find_cache:
                return ItemFindCacheBinding.bind(view, bindingComponent);
            case R.layout.item_find_file:
                return ItemFindFileBinding.bind(view, bindingComponent);
            case R.layout.item_integration_list:
                return ItemIntegrationListBinding.bind(view, bindingComponent);
            case R.layout.item_meeting_list:
                return ItemMeetingListBinding.bind(view, bindingComponent);
            case R.layout.item_members_list:
                return ItemMembersListBinding.bind(view, bindingComponent);
            case R.layout.item_mine_main:
                return ItemMineMainBinding.bind(view, bindingComponent);
            case R.layout.item_my_exchange:
                return ItemMyExchangeBinding.bind(view, bindingComponent);
            case R.layout.item_my_score:
                return ItemMyScoreBinding.bind(view, bindingComponent);
            case R.layout.item_my_topic_list:
                return ItemMyTopicListBinding.bind(view, bindingComponent);
            case R.layout.item_notice_list:
                return ItemNoticeListBinding.bind(view, bindingComponent);
            // item_notice_sign and item_notice_type use NoticeSignItemBinding and
            // NoticeTypeItemBinding, next to item_notice_list, which uses ItemNoticeListBinding.
            case R.layout.item_notice_sign:
                return NoticeSignItemBinding.bind(view, bindingComponent);
            case R.layout.item_notice_type:
                return NoticeTypeItemBinding.bind(view, bindingComponent);
            case R.layout.item_office_group:
                return OfficeGroupItemBinding.bind(view, bindingComponent);
            case R.layout.item_pick_photo:
                return PickPhotoItemBinding.bind(view, bindingComponent);
            case R.layout.item_psychology_problem:
                return PsychologyProblemItemBinding.bind(view, bindingComponent);
            // item_question_answer_list maps to QuestionAnswerItemBinding, and item_question_list
            // maps to QuestionItemBinding. The word list is dropped from both class names, so the
            // classes alone do not show which layout they belong to.
            case R.layout.item_question_answer_list:
                return QuestionAnswerItemBinding.bind(view, bindingComponent);
            case R.layout.item_question_list:
                return QuestionItemBinding.bind(view, bindingComponent);
            case R.layout.item_recycler:
                return RecyclerItemBinding.bind(view, bindingComponent);
            case R.layout.item_school_vote:
                return SchoolVoteItemBinding.bind(view, bindingComponent);
            // item_score_0 and item_score_1 are two distinct layouts, bound by ScoreItemBinding
            // and ItemScoreBinding. The near-identical class names make these two cases easy to
            // cross when editing.
            case R.layout.item_score_0:
                return ScoreItemBinding.bind(view, bindingComponent);
            case R.layout.item_score_1:
                return ItemScoreBinding.bind(view, bindingComponent);
            // The trailing _0 in item_score_child_0 is part of the layout's own name. It is not
            // the suffix that the tag lookup below appends.
            case R.layout.item_score_child_0:
                return ItemScoreChildBinding.bind(view, bindingComponent);
            case R.layout.item_section:
                return ItemSectionBinding.bind(view, bindingComponent);
            case R.layout.item_select_contact:
                return ItemSelectContactBinding.bind(view, bindingComponent);
            case R.layout.item_select_examiner:
                return ItemSelectExaminerBinding.bind(view, bindingComponent);
            case R.layout.item_select_video:
                return ItemSelectVideoBinding.bind(view, bindingComponent);
            case R.layout.item_space_list:
                return ItemSpaceListBinding.bind(view, bindingComponent);
            case R.layout.item_star_teacher:
                return ItemStarTeacherBinding.bind(view, bindingComponent);
            case R.layout.item_topic_list:
                return ItemTopicListBinding.bind(view, bindingComponent);
            case R.layout.item_zhilio_list:
                return ItemZhilioListBinding.bind(view, bindingComponent);
            // mine_head and the head layouts that follow each have their own binding. A view from
            // one of them must come with its own layout id, never with the id of the screen that
            // contains it.
            case R.layout.mine_head:
                return MineHeadBinding.bind(view, bindingComponent);
            case R.layout.notice_area_teacher_content:
                return NoticeAreaTeacherContentBinding.bind(view, bindingComponent);
            case R.layout.notice_area_teacher_title:
                return NoticeAreaTeacherTitleBinding.bind(view, bindingComponent);
            case R.layout.notice_detail_head:
                return NoticeDetailHeadBinding.bind(view, bindingComponent);
            case R.layout.popup_select_file:
                return PopupSelectFileBinding.bind(view, bindingComponent);
            case R.layout.popup_select_image:
                return PopupSelectImageBinding.bind(view, bindingComponent);
            case R.layout.space_detail_head:
                return SpaceDetailHeadBinding.bind(view, bindingComponent);
            case R.layout.tool_bar:
                return ToolBarBinding.bind(view, bindingComponent);
            case R.layout.top_detail_head:
                return TopDetailHeadBinding.bind(view, bindingComponent);
            // This is the last case. A layout added to the app needs a case both here and in
            // getLayoutId, or this method returns null for it.
            case R.layout.vote_list_head:
                return VoteListHeadBinding.bind(view, bindingComponent);
        }
        // Reached for any id without a case, such as 0 or the id of a layout that has no binding.
        // Null is the only sign of a miss, so a caller has to check for it.
        return null;
    }

    /**
     * No binding layout of the app has a merge root, so no binding is built from several views.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Neither views nor layoutId is read, so an empty or null array gives null as well.
        return null;
    }

    /**
     * Returns the R.layout id for a tag, or 0 when the tag is null or unknown. Each tag is
     * "layout/" plus the layout name plus "_0". For example, the layout activity_main has the tag
     * "layout/activity_main_0", which returns R.layout.activity_main. The match is exact and case
     * sensitive, so a tag with extra spaces or another suffix gives 0.
     */
    public int getLayoutId(String tag) {
        // This check has to come before the switch, because a switch on a null String throws
        // NullPointerException instead of reaching any case. A null tag therefore gives 0, just
        // like an unknown one.
        if (tag == null) {
            return 0;
        }
        // A String switch finds its case by hashCode and then confirms it with equals, so only an
        // exact match of the whole string selects a layout. A shared prefix such as
        // "layout/activity_album" is not enough.
        switch (tag) {
            // The tags follow the same order as the cases of getDataBinder, one tag per layout, so
            // each id returned here is one that getDataBinder can bind.
            case "layout/activity_classes_score_0":
                return R.layout.activity_classes_score;
            case "layout/activity_select_class_score_0":
                return R.layout.activity_select_class_score;
            case "layout/activity_album_0":
                return R.layout.activity_album;
            case "layout/activity_album_catalog_0":
                return R.layout.activity_album_catalog;
            case "layout/activity_bbs_0":
                return R.layout.activity_bbs;
            case "layout/activity_big_image_0":
                return R.layout.activity_big_image;
            case "layout/activity_contact_list_0":
                return R.layout.activity_contact_list;
            case "layout/activity_create_album_0":
                return R.layout.activity_create_album;
            case "layout/activity_create_meeting_0":
                return R.layout.activity_create_meeting;
            case "layout/activity_create_topic_0":
                return R.layout.activity_create_topic;
            case "layout/activity_download_members_0":
                return R.layout.activity_download_members;
            case "layout/activity_family_meeting_0":
                return R.layout.activity_family_meeting;
            case "layout/activity_file_manager_0":
                return R.layout.activity_file_manager;
            case "layout/activity_group_members_0":
                return R.layout.activity_group_members;
            case "layout/activity_members_0":
                return R.layout.activity_members;
            case "layout/activity_edit_album_0":
                return R.layout.activity_edit_album;
            case "layout/activity_notice_list_0":
                return R.layout.activity_notice_list;
            case "layout/activity_office_group_0":
                return R.layout.activity_office_group;
            case "layout/activity_parent_school_0":
                return R.layout.activity_parent_school;
            case "layout/activity_photo_square_0":
                return R.layout.activity_photo_square;
            case "layout/activity_pick_audio_0":
                return R.layout.activity_pick_audio;
            case "layout/activity_pick_file_0":
                return R.layout.activity_pick_file;
            case "layout/activity_score_submit_0":
                return R.layout.activity_score_submit;
            case "layout/activity_select_score_0":
                return R.layout.activity_select_score;
            case "layout/activity_space_0":
                return R.layout.activity_space;
            case "layout/activity_test_0":
                return R.layout.activity_test;
            // The tag spells the layout name exactly as the resource does, "activity_add_adress".
            // The string and the resource name must change together, or the tag stops resolving
            // and 0 comes back.
            case "layout/activity_add_adress_0":
                return R.layout.activity_add_adress;
            case "layout/activity_addresses_0":
                return R.layout.activity_addresses;
            case "layout/activity_agree_0":
                return R.layout.activity_agree;
            case "layout/activity_answer_0":
                return R.layout.activity_answer;
            case "layout/activity_approve_detail_0":
                return R.layout.activity_approve_detail;
            case "layout/activity_ask_0":
                return R.layout.activity_ask;
            case "layout/activity_attendance_create_0":
                return R.layout.activity_attendance_create;
            case "layout/activity_attendance_detail_0":
                return R.layout.activity_attendance_detail;
            case "layout/activity_attendance_list_0":
                return R.layout.activity_attendance_list;
            case "layout/activity_attendance_people_0":
                return R.layout.activity_attendance_people;
            case "layout/activity_attendance_search_0":
                return R.layout.activity_attendance_search;
            case "layout/activity_attendance_sign_0":
                return R.layout.activity_attendance_sign;
            case "layout/activity_change_password_0":
                return R.layout.activity_change_password;
            case "layout/activity_choose_answer_0":
                return R.layout.activity_choose_answer;
            case "layout/activity_clear_cache_0":
                return R.layout.activity_clear_cache;
            case "layout/activity_create_approve_0":
                return R.layout.activity_create_approve;
            case "layout/activity_disagree_0":
                return R.layout.activity_disagree;
            case "layout/activity_edit_image_0":
                return R.layout.activity_edit_image;
            case "layout/activity_examine_home_0":
                return R.layout.activity_examine_home;
            case "layout/activity_examine_list_0":
                return R.layout.activity_examine_list;
            case "layout/activity_exchange_detail_0":
                return R.layout.activity_exchange_detail;
            case "layout/activity_feedback_0":
                return R.layout.activity_feedback;
            case "layout/activity_image_grid_0":
                return R.layout.activity_image_grid;
            case "layout/activity_information_0":
                return R.layout.activity_information;
            case "layout/activity_integration_list_0":
                return R.layout.activity_integration_list;
            case "layout/activity_login_0":
                return R.layout.activity_login;
            // Worked case: a root tagged "layout/activity_main_0" matches here and returns
            // R.layout.activity_main. Given that id, getDataBinder calls ActivityMainBinding.bind.
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_modify_approve_0":
                return R.layout.activity_modify_approve;
            case "layout/activity_my_integration_0":
                return R.layout.activity_my_integration;
            case "layout/activity_my_score_0":
                return R.layout.activity_my_score;
            case "layout/activity_my_topics_0":
                return R.layout.activity_my_topics;
            case "layout/activity_notice_0":
                return R.layout.activity_notice;
            case "layout/activity_notice_detail_0":
                return R.layout.activity_notice_detail;
            case "layout/activity_person_home_0":
                return R.layout.activity_person_home;
            case "layout/activity_picture_detail_0":
                return R.layout.activity_picture_detail;
            case "layout/activity_psychology_room_0":
                return R.layout.activity_psychology_room;
            case "layout/activity_publish_notice_0":
                return R.layout.activity_publish_notice;
            case "layout/activity_publish_space_0":
                return R.layout.activity_publish_space;
            case "layout/activity_question_detail_0":
                return R.layout.activity_question_detail;
            case "layout/activity_question_list_0":
                return R.layout.activity_question_list;
            case "layout/activity_register_0":
                return R.layout.activity_register;
            case "layout/activity_score_detail_0":
                return R.layout.activity_score_detail;
            case "layout/activity_score_manager_0":
                return R.layout.activity_score_manager;
            case "layout/activity_score_reply_0":
                return R.layout.activity_score_reply;
            case "layout/activity_select_approve_type_0":
                return R.layout.activity_select_approve_type;
            case "layout/activity_select_examiner_0":
                return R.layout.activity_select_examiner;
            case "layout/activity_space_detail_0":
                return R.layout.activity_space_detail;
            case "layout/activity_star_teacher_0":
                return R.layout.activity_star_teacher;
            case "layout/activity_system_setting_0":
                return R.layout.activity_system_setting;
            case "layout/activity_topic_detail_0":
                return R.layout.activity_topic_detail;
            case "layout/activity_video_play_0":
                return R.layout.activity_video_play;
            case "layout/activity_vote_0":
                return R.layout.activity_vote;
            case "layout/activity_vote_detail_0":
                return R.layout.activity_vote_detail;
            case "layout/activity_web_0":
                return R.layout.activity_web;
            case "layout/activity_welcome_0":
                return R.layout.activity_welcome;
            case "layout/class_head_0":
                return R.layout.class_head;
            case "layout/comment_item_0":
                return R.layout.comment_item;
            case "layout/community_head_view_0":
                return R.layout.community_head_view;
            case "layout/dialog_edit_album_0":
                return R.layout.dialog_edit_album;
            case "layout/dialog_perfect_0":
                return R.layout.dialog_perfect;
            case "layout/dialog_select_area_teacher_0":
                return R.layout.dialog_select_area_teacher;
            case "layout/dialog_select_attachment_0":
                return R.layout.dialog_select_attachment;
            case "layout/fragment_class_0":
                return R.layout.fragment_class;
            case "layout/fragment_class_item_0":
                return R.layout.fragment_class_item;
            case "layout/fragment_community_0":
                return R.layout.fragment_community;
            case "layout/fragment_community_section_0":
                return R.layout.fragment_community_section;
            case "layout/fragment_file_list_0":
                return R.layout.fragment_file_list;
            // The tag carries the layout name fragment_join_class, not the class name
            // JoinClassBinding. Every tag in this switch is built from a layout name.
            case "layout/fragment_join_class_0":
                return R.layout.fragment_join_class;
            case "layout/fragment_message_0":
                return R.layout.fragment_message;
            case "layout/fragment_mine_0":
                return R.layout.fragment_mine;
            case "layout/fragment_question_list_0":
                return R.layout.fragment_question_list;
            case "layout/fragment_section_0":
                return R.layout.fragment_section;
            case "layout/item_address_0":
                return R.layout.item_address;
            case "layout/item_album_catalog_0":
                return R.layout.item_album_catalog;
            case "layout/item_album_gallery_0":
                return R.layout.item_album_gallery;
            case "layout/item_album_grid_0":
                return R.layout.item_album_grid;
            case "layout/item_attachment_upload_0":
                return R.layout.item_attachment_upload;
            case "layout/item_choose_answer_0":
                return R.layout.item_choose_answer;
            case "layout/item_community_section_0":
                return R.layout.item_community_section;
            case "layout/item_contact_list_0":
                return R.layout.item_contact_list;
            case "layout/item_downs_list_0":
                return R.layout.item_downs_list;
            case "layout/item_examine_list_0":
                return R.layout.item_examine_list;
            case "layout/item_examiner_list_0":
                return R.layout.item_examiner_list;
            case "layout/item_file_list_0":
                return R.layout.item_file_list;
            case "layout/item_find_cache_0":
                return R.layout.item_find_cache;
            case "layout/item_find_file_0":
                return R.layout.item_find_file;
            case "layout/item_integration_list_0":
                return R.layout.item_integration_list;
            case "layout/item_meeting_list_0":
                return R.layout.item_meeting_list;
            case "layout/item_members_list_0":
                return R.layout.item_members_list;
            case "layout/item_mine_main_0":
                return R.layout.item_mine_main;
            case "layout/item_my_exchange_0":
                return R.layout.item_my_exchange;
            case "layout/item_my_score_0":
                return R.layout.item_my_score;
            case "layout/item_my_topic_list_0":
                return R.layout.item_my_topic_list;
            case "layout/item_notice_list_0":
                return R.layout.item_notice_list;
            case "layout/item_notice_sign_0":
                return R.layout.item_notice_sign;
            case "layout/item_notice_type_0":
                return R.layout.item_notice_type;
            case "layout/item_office_group_0":
                return R.layout.item_office_group;
            case "layout/item_pick_photo_0":
                return R.layout.item_pick_photo;
            case "layout/item_psychology_problem_0":
                return R.layout.item_psychology_problem;
            case "layout/item_question_answer_list_0":
                return R.layout.item_question_answer_list;
            case "layout/item_question_list_0":
                return R.layout.item_question_list;
            case "layout/item_recycler_0":
                return R.layout.item_recycler;
            case "layout/item_school_vote_0":
                return R.layout.item_school_vote;
            // The layout item_score_0 plus the "_0" suffix gives "layout/item_score_0_0". The
            // shorter string "layout/item_score_0" matches no case and gives 0.
            case "layout/item_score_0_0":
                return R.layout.item_score_0;
            // item_score_1 has the tag "layout/item_score_1_0". The whole tag is compared as one
            // fixed string, and nothing here parses the digits.
            case "layout/item_score_1_0":
                return R.layout.item_score_1;
            // item_score_child_0 likewise ends in a double suffix, "_0_0": the first _0 belongs to
            // the layout name and the second is the tag suffix.
            case "layout/item_score_child_0_0":
                return R.layout.item_score_child_0;
            case "layout/item_section_0":
                return R.layout.item_section;
            case "layout/item_select_contact_0":
                return R.layout.item_select_contact;
            case "layout/item_select_examiner_0":
                return R.layout.item_select_examiner;
            case "layout/item_select_video_0":
                return R.layout.item_select_video;
            case "layout/item_space_list_0":
                return R.layout.item_space_list;
            case "layout/item_star_teacher_0":
                return R.layout.item_star_teacher;
            case "layout/item_topic_list_0":
                return R.layout.item_topic_list;
            case "layout/item_zhilio_list_0":
                return R.layout.item_zhilio_list;
            case "layout/mine_head_0":
                return R.layout.mine_head;
            case "layout/notice_area_teacher_content_0":
                return R.layout.notice_area_teacher_content;
            case "layout/notice_area_teacher_title_0":
                return R.layout.notice_area_teacher_title;
            case "layout/notice_detail_head_0":
                return R.layout.notice_detail_head;
            case "layout/popup_select_file_0":
                return R.layout.popup_select_file;
            case "layout/popup_select_image_0":
                return R.layout.popup_select_image;
            case "layout/space_detail_head_0":
                return R.layout.space_detail_head;
            case "layout/tool_bar_0":
                return R.layout.tool_bar;
            case "layout/top_detail_head_0":
                return R.layout.top_detail_head;
            // This is the last tag. Keep this list and the getDataBinder cases in step whenever a
            // layout is added, renamed or removed.
            case "layout/vote_list_head_0":
                return R.layout.vote_list_head;
        }
        // 0 covers every tag not listed, including strings that are not layout tags at all. No
        // layout resource has the id 0, so getDataBinder has no case for it and returns null if 0
        // is passed on.
        return 0;
    }

    /**
     * The bindings notify literal property ids and the app has no BR class, so no id has a name.
     */
    public String convertBrIdToString(int id) {
        // The id argument is not read, so every id, 0 included, gives null.
        return null;
    }
}
