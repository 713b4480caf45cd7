package com.pellevik.activity.stub;

// Stands in for the app's backend, which can't be had: the community. Forums (XForums, XForum),
// the forum ads (XAdvertisements), topics (XTopics, XTopicDetail, XCreateTopic), their replies
// (XNoticeReplies, XReply) and praise (XPraise), and the uploads for a new topic (upfilelist
// type 6) and for a topic reply (type 7). Seeded from the "community" key of seed.json.

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CommunityHandlers {

    /** As model.entity.Forum reads it; topic is the forum's topic count. */
    public static class Forum {
        public String id;
        public String title = "";
        /** "1" a topic forum, "2" a web page at url. */
        public String type = "1";
        public String url = "";
        public String imagepath = "";
        public String content = "";
        public String topic;
    }

    /** As model.entity.Topic reads it; the counts, status and author data are filled per viewer. */
    public static class Topic {
        public String id;
        public String userid;
        public String username;
        public String headphoto;
        public String title = "";
        public String content = "";
        public String datetime;
        public String reply;
        public String assist;
        public String status;
        public String shareurl;
        public String videopath = "";
        public String thumbnail = "";
        public List<State.Image> images = new ArrayList<>();
        @State.Hidden public String forumid;
        @State.Hidden public Set<String> praisers = new LinkedHashSet<>();
    }

    /** As model.entity.Reply reads it; floor and the author data are filled for each answer. */
    public static class Reply {
        public String id;
        public String username;
        public String headphoto;
        public String datetime;
        public String floor;
        public String content = "";
        public List<State.Image> images = new ArrayList<>();
        @State.Hidden public String topicid;
        @State.Hidden public String userid;
    }

    /** The "community" part of seed.json. */
    public static class CommunitySeed {
        public List<Forum> forums = new ArrayList<>();
        public List<State.Ad> ads = new ArrayList<>();
        public List<Topic> topics = new ArrayList<>();
        public List<Reply> replies = new ArrayList<>();
    }

    /** How many topics the hot list holds. */
    static final int HOT_COUNT = 10;

    private final StandInServer server;
    private final State state;
    private final CommunitySeed data;

    public CommunityHandlers(StandInServer server) {
        this.server = server;
        this.state = server.state();
        try {
            this.data = server.seed("community", CommunitySeed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.on("getforumlist", this::forums);
        server.on("getforumadlist", this::ads);
        server.on("gethottopiclist", this::hotTopics);
        server.on("getforuminfo", this::forumInfo);
        server.on("gettopiclist", this::topics);
        server.on("getmytopiclist", this::myTopics);
        server.on("addtopic", this::addTopic);
        server.on("deletetopic", this::deleteTopic);
        server.on("gettopicinfo", this::topicInfo);
        server.on("getreplylist", this::replies);
        server.on("replytopic", this::reply);
        server.on("assisttopic", this::praise);
        server.onUpload("6", this::topicMedia);
        server.onUpload("7", this::replyImages);
    }

    /** userid → {code,message,forumlist:[Forum]} */
    Object forums(Request r) {
        state.needUser(r.need("userid"));
        List<Forum> list = new ArrayList<>();
        for (Forum f : data.forums) {
            list.add(shown(f));
        }
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("forumlist", list);
        return answer;
    }

    /** userid → {code,message,adlist:[{id,title,imagepath}]}: the community's ads. */
    Object ads(Request r) {
        state.needUser(r.need("userid"));
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("adlist", data.ads);
        return answer;
    }

    /** userid → the most replied and praised topics of all forums: {code,message,totalcount,topiclist} */
    Object hotTopics(Request r) {
        State.User user = state.needUser(r.need("userid"));
        List<Topic> all = new ArrayList<>(data.topics);
        all.sort(Comparator.comparingInt((Topic t) -> replyCount(t.id) + t.praisers.size()).reversed()
                .thenComparing((Topic t) -> t.datetime, Comparator.reverseOrder()));
        return topicPage(all.subList(0, Math.min(HOT_COUNT, all.size())), 1, HOT_COUNT, user.userid);
    }

    /** forumid → {code,message,forum:Forum} */
    Object forumInfo(Request r) {
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("forum", shown(needForum(r.need("forumid"))));
        return answer;
    }

    /** userid, forumid, startpage (from 1), pagecount → the forum's topics, newest first */
    Object topics(Request r) {
        State.User user = state.needUser(r.need("userid"));
        String forumid = needForum(r.need("forumid")).id;
        List<Topic> all = new ArrayList<>();
        for (Topic t : data.topics) {
            if (forumid.equals(t.forumid)) {
                all.add(t);
            }
        }
        return newestPage(all, r, user.userid);
    }

    /** userid, startpage (from 1), pagecount → the user's own topics, newest first */
    Object myTopics(Request r) {
        State.User user = state.needUser(r.need("userid"));
        List<Topic> all = new ArrayList<>();
        for (Topic t : data.topics) {
            if (user.userid.equals(t.userid)) {
                all.add(t);
            }
        }
        return newestPage(all, r, user.userid);
    }

    /** userid, forumid, title, content → {code,message,result:Topic} */
    Object addTopic(Request r) {
        State.User user = state.needUser(r.need("userid"));
        Topic t = new Topic();
        t.id = state.newId();
        t.forumid = needForum(r.need("forumid")).id;
        t.userid = user.userid;
        t.title = r.need("title");
        t.content = r.get("content");
        t.datetime = state.now();
        data.topics.add(t);
        Map<String, Object> answer = StandInServer.ok("发布成功");
        answer.put("result", shown(t, user.userid));
        return answer;
    }

    /** userid, topicid → {code,message}: only the author may delete a topic; its replies go with it. */
    Object deleteTopic(Request r) {
        State.User user = state.needUser(r.need("userid"));
        Topic t = needTopic(r.need("topicid"));
        if (!user.userid.equals(t.userid)) {
            throw new StandInServer.Failure(403, "您不能删除别人话题");
        }
        data.topics.remove(t);
        data.replies.removeIf(reply -> t.id.equals(reply.topicid));
        return StandInServer.ok("删除成功");
    }

    /** userid, topicid → {code,message,topic:Topic} */
    Object topicInfo(Request r) {
        State.User user = state.needUser(r.need("userid"));
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("topic", shown(needTopic(r.need("topicid")), user.userid));
        return answer;
    }

    /** userid, topicid, startpage (from 1), pagecount → the replies, oldest (floor 1) first */
    Object replies(Request r) {
        state.needUser(r.need("userid"));
        String topicid = needTopic(r.need("topicid")).id;
        List<Reply> all = repliesOf(topicid);
        int page = Math.max(1, r.number("startpage", 1));
        int size = Math.max(1, r.number("pagecount", 10));
        List<Reply> shown = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            shown.add(shown(all.get(i), i + 1));
        }
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("totalcount", all.size());
        answer.put("replylist", shown);
        return answer;
    }

    /**
     * userid, topicid, content → {code,message,result:Reply}. The app URL-encodes the content
     * before the form encoding, so it is decoded once more here.
     */
    Object reply(Request r) {
        State.User user = state.needUser(r.need("userid"));
        Topic t = needTopic(r.need("topicid"));
        Reply reply = new Reply();
        reply.id = state.newId();
        reply.topicid = t.id;
        reply.userid = user.userid;
        try {
            reply.content = URLDecoder.decode(r.need("content"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        reply.datetime = state.now();
        data.replies.add(reply);
        Map<String, Object> answer = StandInServer.ok("回复成功");
        answer.put("result", shown(reply, repliesOf(t.id).size()));
        return answer;
    }

    /** userid, topicid → {code,message,status,count}: praises the topic, or takes a praise back. */
    Object praise(Request r) {
        State.User user = state.needUser(r.need("userid"));
        Topic t = needTopic(r.need("topicid"));
        boolean praised = t.praisers.add(user.userid);
        if (!praised) {
            t.praisers.remove(user.userid);
        }
        Map<String, Object> answer = StandInServer.ok(praised ? "点赞成功" : "已取消点赞");
        answer.put("status", praised ? "1" : "0");
        answer.put("count", String.valueOf(t.praisers.size()));
        return answer;
    }

    /** upfilelist type 6, contentid = the new topic: its images, or its video (and thumbnail). */
    void topicMedia(Request r, List<StandInServer.StoredFile> files) {
        Topic t = needTopic(r.need("contentid"));
        for (StandInServer.StoredFile f : files) {
            if (f.part.equals("videoFile")) {
                t.videopath = f.url;
            } else {
                t.images.add(new State.Image(f.id, f.url));
            }
        }
    }

    /** upfilelist type 7, contentid = the reply: its images. */
    void replyImages(Request r, List<StandInServer.StoredFile> files) {
        String id = r.need("contentid");
        for (Reply reply : data.replies) {
            if (reply.id.equals(id)) {
                for (StandInServer.StoredFile f : files) {
                    reply.images.add(new State.Image(f.id, f.url));
                }
                return;
            }
        }
        throw new StandInServer.Failure(404, "回复不存在");
    }

    private Map<String, Object> newestPage(List<Topic> all, Request r, String viewer) {
        all.sort(Comparator.comparing((Topic t) -> t.datetime).reversed());
        return topicPage(all, Math.max(1, r.number("startpage", 1)), Math.max(1, r.number("pagecount", 20)), viewer);
    }

    private Map<String, Object> topicPage(List<Topic> all, int page, int size, String viewer) {
        List<Topic> shown = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            shown.add(shown(all.get(i), viewer));
        }
        Map<String, Object> answer = StandInServer.ok("");
        answer.put("totalcount", all.size());
        answer.put("topiclist", shown);
        return answer;
    }

    private Forum needForum(String id) {
        for (Forum f : data.forums) {
            if (f.id.equals(id)) {
                return f;
            }
        }
        throw new StandInServer.Failure(404, "论坛不存在");
    }

    private Topic needTopic(String id) {
        for (Topic t : data.topics) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        throw new StandInServer.Failure(404, "话题不存在");
    }

    private List<Reply> repliesOf(String topicid) {
        List<Reply> list = new ArrayList<>();
        for (Reply reply : data.replies) {
            if (topicid.equals(reply.topicid)) {
                list.add(reply);
            }
        }
        return list;
    }

    private int replyCount(String topicid) {
        return repliesOf(topicid).size();
    }

    private Forum shown(Forum f) {
        Forum copy = new Forum();
        copy.id = f.id;
        copy.title = f.title;
        copy.type = f.type;
        copy.url = f.url;
        copy.imagepath = f.imagepath;
        copy.content = f.content;
        int count = 0;
        for (Topic t : data.topics) {
            if (f.id.equals(t.forumid)) {
                count++;
            }
        }
        copy.topic = String.valueOf(count);
        return copy;
    }

    /** A copy for one viewer, with the author's current name and photo and the counts. */
    private Topic shown(Topic t, String viewer) {
        Topic copy = new Topic();
        copy.id = t.id;
        copy.userid = t.userid;
        State.User author = state.user(t.userid);
        copy.username = author == null ? "" : author.name;
        copy.headphoto = author == null ? "" : author.headphoto;
        copy.title = t.title;
        copy.content = t.content;
        copy.datetime = t.datetime;
        copy.reply = String.valueOf(replyCount(t.id));
        copy.assist = String.valueOf(t.praisers.size());
        copy.status = t.praisers.contains(viewer) ? "1" : "0";
        copy.shareurl = server.baseUrl() + "community/topic?topicid=" + t.id;
        copy.videopath = t.videopath;
        copy.thumbnail = t.thumbnail;
        copy.images = t.images;
        return copy;
    }

    private Reply shown(Reply reply, int floor) {
        Reply copy = new Reply();
        copy.id = reply.id;
        State.User author = state.user(reply.userid);
        copy.username = author == null ? "" : author.name;
        copy.headphoto = author == null ? "" : author.headphoto;
        copy.datetime = reply.datetime;
        copy.floor = String.valueOf(floor);
        copy.content = reply.content;
        copy.images = reply.images;
        return copy;
    }
}
