package com.pellevik.activity.stub;

// Stands in for the app's backend, which can't be had: the server's data, held in memory and
// seeded from stubs/server/seed.json. Fields marked @Hidden are the server's own bookkeeping
// and never go out in an answer; the other fields of each record are the JSON the app reads.

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class State {

    /** A field the server keeps for itself: read from the seed, never written to an answer. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Hidden {
    }

    public static class School {
        public String id;
        public String name;
    }

    /** As model.entity.ClassEntity reads it: id, classname. */
    public static class SchoolClass {
        public String id;
        public String classname;
        @Hidden public String schoolid;
        @Hidden public String invitecode;
    }

    /** As model.entity.User reads it (seventeen strings), plus the server's own fields. */
    public static class User {
        public String userid;
        public String mobile = "";
        public String usertype = "1";
        public String name = "";
        public String username;
        public String nickname = "";
        public String point = "0";
        public String schoolid = "";
        public String school = "";
        public String gradeclass = "";
        public String headphoto = "";
        public String email = "";
        public String noticeid = "";
        public String invitecode = "";
        /** "1" in a class, "0" not yet (UserSession.getApplyStatus reads "2" as an apply pending). */
        public String joinclass = "0";
        public String classid = "";
        public String teach = "";
        @Hidden public String password;
        @Hidden public List<String> classids = new ArrayList<>();
        @Hidden public String deviceid;
    }

    /** As model.entity.Image reads it. */
    public static class Image {
        public String id;
        public String imagepath;

        public Image() {
        }

        public Image(String id, String imagepath) {
            this.id = id;
            this.imagepath = imagepath;
        }
    }

    /**
     * A notice as model.entity.Notice reads it. username, headphoto and the counts are filled
     * from the state for each answer (see shownTo); status and issign are the viewer's own.
     */
    public static class Notice {
        public String id;
        public String userid;
        public String username;
        public String headphoto;
        public String title = "";
        public String content = "";
        public String datetime;
        /** "1" announcement, "2" notice, "3" shown with the publishment tag. */
        public String type = "1";
        public String sign;
        public String reply;
        public String assist;
        public String status;
        public String issign;
        public String videopath = "";
        public String thumbnail = "";
        public List<Image> images = new ArrayList<>();
        /** The notice category (UserSession.getNoticeId, "17" for the parents' school). */
        @Hidden public String noticeid = "";
        @Hidden public List<String> classids = new ArrayList<>();
        @Hidden public Set<String> readers = new LinkedHashSet<>();
        @Hidden public Set<String> signers = new LinkedHashSet<>();
        @Hidden public Set<String> praisers = new LinkedHashSet<>();
        @Hidden public int replies;
        /** "1" announcement, "2" notice, as picked when publishing. */
        @Hidden public String tag = "";

        /** A copy for one viewer, with the author's current name and photo and the counts. */
        public Notice shownTo(State state, String viewer) {
            Notice n = new Notice();
            n.id = id;
            n.userid = userid;
            User author = state.user(userid);
            n.username = author == null ? "" : author.name;
            n.headphoto = author == null ? "" : author.headphoto;
            n.title = title;
            n.content = content;
            n.datetime = datetime;
            n.type = type;
            n.sign = String.valueOf(signers.size());
            n.reply = String.valueOf(replies);
            n.assist = String.valueOf(praisers.size());
            n.status = praisers.contains(viewer) ? "1" : "0";
            n.issign = signers.contains(viewer) ? "1" : "0";
            n.videopath = videopath;
            n.thumbnail = thumbnail;
            n.images = images;
            return n;
        }
    }

    /**
     * A class space post as model.entity.Space reads it. username, headphoto, status and the
     * counts are filled for each answer (SpaceHandlers).
     */
    public static class Space {
        public String id;
        public String userid;
        public String username;
        public String headphoto;
        public String content = "";
        public String datetime;
        public String videopath = "";
        public String thumbnail = "";
        public String status;
        public String assist;
        public String reply;
        public List<Image> images = new ArrayList<>();
        @Hidden public String classid;
        @Hidden public Set<String> readers = new LinkedHashSet<>();
        @Hidden public Set<String> praisers = new LinkedHashSet<>();
    }

    /** As model.entity.Advertisement reads it (imagepath). */
    public static class Ad {
        public String id;
        public String title = "";
        public String imagepath;
        @Hidden public String schoolid = "";
    }

    /** As model.entity.UpdateEntity reads it. */
    public static class Version {
        public String vercode;
        public String apkurl;
    }

    public List<School> schools = new ArrayList<>();
    public List<SchoolClass> classes = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Notice> notices = new ArrayList<>();
    public List<Space> spaces = new ArrayList<>();
    public List<Ad> ads = new ArrayList<>();
    public Version version = new Version();
    /** Feedback sent from the system settings (MineHandlers). */
    public List<MineHandlers.Feedback> feedbacks = new ArrayList<>();
    /** Photo of an account that has not set one. */
    public String defaultHeadphoto = "";
    /** Seed images (path under files/ → colour "#rrggbb"), drawn as PNGs at start. */
    public Map<String, String> images = new LinkedHashMap<>();
    /** Seed text files (path under files/ → content). */
    public Map<String, String> files = new LinkedHashMap<>();
    /** Captchas handed out and not yet used: mobile number → code. */
    public transient Map<String, String> captchas = new HashMap<>();
    private transient int lastId = 1000;

    /** Reads the seed, with "{base}" replaced by the server's base URL. */
    public static State load(File seed, String baseUrl) throws IOException {
        String text = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8);
        State state = new Gson().fromJson(text.replace("{base}", baseUrl), State.class);
        state.captchas = new HashMap<>();
        state.lastId = 1000;
        return state;
    }

    public String newId() {
        return String.valueOf(++lastId);
    }

    public String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public User user(String userid) {
        for (User u : users) {
            if (u.userid.equals(userid)) {
                return u;
            }
        }
        return null;
    }

    public User userByName(String username) {
        for (User u : users) {
            if (u.username.equals(username)) {
                return u;
            }
        }
        return null;
    }

    /** The user, or a failure the app shows. */
    public User needUser(String userid) {
        User u = user(userid);
        if (u == null) {
            throw new StandInServer.Failure(404, "用户不存在");
        }
        return u;
    }

    public School school(String id) {
        for (School s : schools) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    public SchoolClass schoolClass(String id) {
        for (SchoolClass c : classes) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    public SchoolClass classByInvite(String invitecode) {
        for (SchoolClass c : classes) {
            if (c.invitecode.equals(invitecode)) {
                return c;
            }
        }
        return null;
    }

    public Notice notice(String id) {
        for (Notice n : notices) {
            if (n.id.equals(id)) {
                return n;
            }
        }
        return null;
    }
}
