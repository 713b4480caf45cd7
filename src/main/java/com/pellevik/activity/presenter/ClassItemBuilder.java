/*
 * Builds the class-screen menu from two parallel arrays of labels and icon resources, which the
 * constructor picks by user type. buildItems turns the arrays into ClassItem entries, each with a
 * target activity class name looked up from its label. Type "1" gets 12 entries and every other
 * type gets 19. buildItems may be called repeatedly and returns new items each time. A menu change
 * has to edit names, icons and the label branches in buildItems together.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.ClassItem;

import java.util.ArrayList;
import java.util.List;

public class ClassItemBuilder {

    /**
     * names[i] and icons[i] describe the same entry. buildItems reads icons with the names index,
     * so a shorter icons array throws ArrayIndexOutOfBoundsException, and a misordered one pairs
     * labels with the wrong icons.
     */
    private String[] names;
    private int[] icons;

    /**
     * type is the receiver of equals, so a null type throws NullPointerException. Any string other
     * than "1" selects the longer list, which adds 办公群, 文明班, 校论坛, 考勤, 绩效, 审批 and 监控.
     */
    public ClassItemBuilder(String type) {

        // type "1" gets the reduced menu
        if (type.equals("1")) {
            names = new String[]{
                    "公告",
                    "微网站",
                    "德育",
                    "心理室",
                    "家长校",
                    "国学",
                    "投票",
                    "微课程",
                    "空间",
                    "家长会",
                    "通讯录",
                    "相册"
            };

            icons = new int[]{
                    R.mipmap.notice,
                    R.drawable.micro_net,
                    R.drawable.icon_sore_158,
                    R.drawable.phsychology_room,
                    R.drawable.parent_school,
                    R.drawable.national_culture,
                    R.mipmap.vote,
                    R.drawable.icon_micro_course,
                    R.mipmap.space,
                    R.drawable.family_meeting,
                    R.drawable.contact_list,
                    R.mipmap.album
            };

        } else {
            // Nineteen labels; their order must match the icons array below one for one.
            names = new String[]{
                    "公告",
                    "微网站",
                    "办公群",
                    "德育",
                    "心理室",
                    "家长校",
                    "国学",
                    "文明班",
                    "校论坛",
                    "考勤",
                    "绩效",
                    "审批",
                    "投票",
                    "微课程",
                    "空间",
                    "家长会",
                    "监控",
                    "通讯录",
                    "相册",
            };

            icons = new int[]{
                    R.mipmap.notice,
                    R.drawable.micro_net,
                    R.drawable.office_group,
                    R.drawable.icon_sore_158,
                    R.drawable.phsychology_room,
                    R.drawable.parent_school,
                    R.drawable.national_culture,
                    R.drawable.civilized_class,
                    R.drawable.school_bbs,
                    R.drawable.attendance,
                    R.drawable.icon_performance,
                    R.mipmap.examine,
                    R.mipmap.vote,
                    R.drawable.icon_micro_course,
                    R.mipmap.space,
                    R.drawable.family_meeting,
                    R.drawable.icon_monitor,
                    R.drawable.contact_list,
                    R.mipmap.album
            };
        }
    }

    /**
     * Targets are matched on the label text itself, so renaming a label without changing its
     * branch leaves that item's intent unset; every current label has a branch.
     */
    public List<ClassItem> buildItems() {

        List<ClassItem> items = new ArrayList<>();

        for (int i = 0; i < names.length; i++) {

            // A fresh ClassItem for each index keeps the returned entries from sharing observable
            // fields.
            ClassItem item = new ClassItem();
            item.name.set(names[i]);
            item.src.set(icons[i]);
            // Several labels share a target: 德育, 绩效 and 文明班 open ScoreManagerActivity, 公告 and 家长校
            // open NoticeActivity, and 校论坛 and 国学 open PhotoSquareActivity.
            if (item.name.get().equals("公告")) {
                item.intent.set("com.pellevik.activity.view.activity.grade.NoticeActivity");
            } else if (item.name.get().equals("审批")) {
                item.intent.set("com.pellevik.activity.view.activity.examine.ExamineHomeActivity");
            } else if (item.name.get().equals("考勤")) {
                item.intent.set("com.pellevik.activity.view.activity.attendance.AttendanceListActivity");
            } else if (item.name.get().equals("德育") || item.name.get().equals("绩效")) {
                item.intent.set("com.pellevik.activity.view.activity.grade.ScoreManagerActivity");
            } else if (item.name.get().equals("办公群")) {
                item.intent.set("com.pellevik.activity.view.activity.grade.OfficeGroupActivity");
            } else if (item.name.get().equals("空间")) {
                item.intent.set("com.pellevik.activity.view.activity.grade.SpaceActivity");
            } else if (item.name.get().equals("相册")) {
                item.intent.set("com.pellevik.activity.view.activity.grade.AlbumCatalogActivity");
            } else if (item.name.get().equals("投票")) {
                item.intent.set("com.pellevik.activity.view.activity.grade.VoteActivity");
            } else if (item.name.get().equals("通讯录")) {
                item.intent.set("com.pellevik.activity.view.activity.message.ContactListActivity");
            } else if (item.name.get().equals("家长会")) {
                item.intent.set("com.pellevik.activity.view.activity.message.FamilyMeetingActivity");
            } else if (item.name.get().equals("微网站") || item.name.get().equals("监控") || item.name.get().equals("微课程")) {
                // 微网站, 监控 and 微课程 all open WebActivity; nothing here sets which page it shows.
                item.intent.set("com.pellevik.activity.view.activity.WebActivity");
            } else if (item.name.get().equals("校论坛")) {
                item.intent.set("com.pellevik.activity.view.activity.community.PhotoSquareActivity");
            } else if (item.name.get().equals("文明班")) {
                item.intent.set("com.pellevik.activity.view.activity.grade.ScoreManagerActivity");
            } else if (item.name.get().equals("家长校")) {
                item.intent.set("com.pellevik.activity.view.activity.grade.NoticeActivity");
            } else if (item.name.get().equals("国学")) {
                item.intent.set("com.pellevik.activity.view.activity.community.PhotoSquareActivity");
            } else if (item.name.get().equals("心理室")) {
                item.intent.set("com.pellevik.activity.view.activity.psychology.PsychologyRoomActivity");
            }
            items.add(item);
        }
        return items;
    }
}
