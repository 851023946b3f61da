/*
 * Part of the backend stand-in (see BackendServer): the forum (问答) — topics and following them,
 * questions (new, followed, by topic, asked with images), answers, comments on answers, and votes.
 * Counts (answers, comments, agrees, follows, posts) are worked out from the store.
 */
package backend;

import static backend.BackendServer.find;
import static backend.BackendServer.list;
import static backend.BackendServer.nextId;
import static backend.BackendServer.object;
import static backend.BackendServer.route;
import static backend.BackendServer.where;
import static backend.Routes.empty;
import static backend.Routes.need;
import static backend.Routes.num;
import static backend.Routes.objects;
import static backend.Routes.owner;
import static backend.Routes.require;
import static backend.Routes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class ForumRoutes {

    /** How many comments an answer shows in a list. */
    static final int COMMENTS_SHOWN = 3;

    static void register() {
        route("GET", "/wenda/owner/question/newQuestions.jhtml",
                call -> object("questions", Routes.page(questionViews(newest(objects(list("questions")))), call.param("pageNo"))));
        // 关注话题下的问题
        route("GET", "/wenda/owner/question/focusQuestions.jhtml", call -> {
            String ownerId = require(call, "ownerId", "请先登录");
            owner(ownerId);
            List<JsonObject> questions = new ArrayList<>();
            for (JsonObject question : objects(list("questions"))) {
                for (JsonElement topicId : question.getAsJsonArray("topicIds")) {
                    if (focus(topicId.getAsString(), ownerId) != null) {
                        questions.add(question);
                        break;
                    }
                }
            }
            return object("questions", Routes.page(questionViews(newest(questions)), call.param("pageNo")));
        });
        route("GET", "/wenda/owner/question/(\\d+)/detail.jhtml", call -> {
            JsonObject question = need("questions", "id", call.path(1), "问题");
            JsonObject view = questionView(question);
            view.add("answers", Routes.page(answerViews(answers(call.path(1))), "1"));
            return object("question", view);
        });
        route("GET", "/wenda/owner/question/(\\d+)/answers.jhtml", call -> {
            need("questions", "id", call.path(1), "问题");
            return object("answers", Routes.page(answerViews(answers(call.path(1))), call.param("pageNo")));
        });
        route("POST", "/wenda/owner/question/(\\d+)/vote.jhtml",
                call -> object("agreeCount", vote(call, "question", need("questions", "id", call.path(1), "问题"))));
        route("POST", "/wenda/owner/question/save.jhtml", ForumRoutes::ask);

        route("POST", "/wenda/owner/answer/save.jhtml", call -> {
            JsonObject owner = owner(require(call, "ownerId", "请先登录"));
            JsonObject question = need("questions", "id", require(call, "questionId", "缺少问题"), "问题");
            String content = text(call, "请输入回答内容");
            JsonObject answer = object("id", nextId("answers"), "questionId", question.get("id"), "ownerId", owner.get("id"),
                    "content", content, "createDate", Routes.time(BackendServer.now()));
            list("answers").add(answer);
            call.msg = "回答成功";
            return object("answer", answerView(answer));
        });
        route("GET", "/wenda/owner/answer/(\\d+)/detail.jhtml", call -> {
            JsonObject answer = need("answers", "id", call.path(1), "回答");
            JsonObject view = answerView(answer);
            view.add("comments", Routes.page(commentViews(comments(call.path(1))), "1"));
            return object("answer", view);
        });
        route("GET", "/wenda/owner/answer/(\\d+)/comments.jhtml", call -> {
            need("answers", "id", call.path(1), "回答");
            List<JsonObject> comments = comments(call.path(1));
            return object("totalComment", comments.size(),
                    "comments", Routes.page(commentViews(comments), call.param("pageNo")));
        });
        route("POST", "/wenda/owner/answer/(\\d+)/vote.jhtml",
                call -> object("agreeCount", vote(call, "answer", need("answers", "id", call.path(1), "回答"))));
        route("POST", "/wenda/owner/answer/comment/save.jhtml", call -> {
            JsonObject owner = owner(require(call, "ownerId", "请先登录"));
            JsonObject answer = need("answers", "id", require(call, "answerId", "缺少回答"), "回答");
            String content = text(call, "请输入评论内容");
            JsonObject comment = object("id", nextId("answerComments"), "answerId", answer.get("id"),
                    "ownerId", owner.get("id"), "content", content, "createDate", Routes.time(BackendServer.now()));
            list("answerComments").add(comment);
            call.msg = "评论成功";
            return object("comment", commentView(comment));
        });

        route("GET", "/wenda/owner/topic/listall.jhtml", call -> {
            JsonArray topics = new JsonArray();
            for (JsonObject topic : objects(list("topics"))) {
                topics.add(topicView(topic, call.param("ownerId")));
            }
            return object("topics", topics);
        });
        route("GET", "/wenda/owner/topic/(\\d+)/detail.jhtml", call -> {
            JsonObject topic = need("topics", "id", call.path(1), "话题");
            JsonObject view = topicView(topic, call.param("ownerId"));
            view.add("questions", Routes.page(questionViews(newest(topicQuestions(call.path(1)))), "1"));
            return object("topic", view);
        });
        route("GET", "/wenda/owner/topic/(\\d+)/questions.jhtml", call -> {
            need("topics", "id", call.path(1), "话题");
            return object("questions", Routes.page(questionViews(newest(topicQuestions(call.path(1)))), call.param("pageNo")));
        });
        // 关注或取消关注（再点一次即取消）
        route("POST", "/wenda/owner/topic/(\\d+)/focus.jhtml", call -> {
            JsonObject topic = need("topics", "id", call.path(1), "话题");
            JsonObject owner = owner(require(call, "ownerId", "请先登录"));
            JsonObject focus = focus(call.path(1), str(owner, "id"));
            if (focus == null) {
                list("topicFocus").add(object("topicId", topic.get("id"), "ownerId", owner.get("id")));
                call.msg = "关注成功";
            } else {
                list("topicFocus").remove(focus);
                call.msg = "已取消关注";
            }
            JsonObject view = topicView(topic, str(owner, "id"));
            return object("focused", focus == null, "showtext", focus == null ? "已关注" : "关注",
                    "focusCount", view.get("focusCount"), "discussCount", view.get("discussCount"));
        });
        // 论坛用户：车主首次进入论坛时登记
        route("POST", "/wenda/owner/ownerUpdate.jhtml", call -> {
            JsonObject owner = owner(require(call, "ownerId", "请先登录"));
            owner.addProperty("forumUser", true);
            return new JsonObject();
        });
    }

    static String text(BackendServer.Call call, String missing) throws BackendServer.Refused {
        String content = require(call, "content", missing);
        if (content.length() > 1000) {
            throw new BackendServer.Refused("内容不能超过1000字");
        }
        return content;
    }

    static List<JsonObject> newest(List<JsonObject> objects) {
        objects.sort((a, b) -> Integer.compare(b.get("id").getAsInt(), a.get("id").getAsInt()));
        return objects;
    }

    static List<JsonObject> topicQuestions(String topicId) {
        List<JsonObject> questions = new ArrayList<>();
        for (JsonObject question : objects(list("questions"))) {
            if (Routes.contains(question.getAsJsonArray("topicIds"), topicId)) {
                questions.add(question);
            }
        }
        return questions;
    }

    /** A question's answers, oldest first. */
    static List<JsonObject> answers(String questionId) {
        return objects(where("answers", "questionId", questionId));
    }

    /** An answer's comments, oldest first. */
    static List<JsonObject> comments(String answerId) {
        return objects(where("answerComments", "answerId", answerId));
    }

    static JsonObject focus(String topicId, String ownerId) {
        if (empty(ownerId)) {
            return null;
        }
        for (JsonObject focus : objects(where("topicFocus", "topicId", topicId))) {
            if (ownerId.equals(str(focus, "ownerId"))) {
                return focus;
            }
        }
        return null;
    }

    /** Agrees less disagrees. */
    static int agrees(String kind, String targetId) {
        int count = 0;
        for (JsonObject vote : objects(where("votes", "targetId", targetId))) {
            if (kind.equals(str(vote, "kind")) && num(vote, "value") > 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * An owner's vote (value 1 赞, -1 踩) on a question or an answer; voting the same again is
     * refused, voting the other way changes it. Answers the agree count.
     */
    static int vote(BackendServer.Call call, String kind, JsonObject target) throws BackendServer.Refused {
        JsonObject owner = owner(require(call, "ownerId", "请先登录"));
        int value = Routes.number(call, "value", 0);
        if (value != 1 && value != -1) {
            throw new BackendServer.Refused("投票有误");
        }
        JsonObject mine = null;
        for (JsonObject vote : objects(where("votes", "targetId", str(target, "id")))) {
            if (kind.equals(str(vote, "kind")) && str(owner, "id").equals(str(vote, "ownerId"))) {
                mine = vote;
            }
        }
        if (mine != null && num(mine, "value") == value) {
            throw new BackendServer.Refused(value > 0 ? "您已经赞过了" : "您已经踩过了");
        }
        if (mine == null) {
            list("votes").add(object("kind", kind, "targetId", target.get("id"), "ownerId", owner.get("id"), "value", value));
        } else {
            mine.addProperty("value", value);
        }
        call.msg = value > 0 ? "点赞成功" : "已踩";
        return agrees(kind, str(target, "id"));
    }

    /** The author fields every forum item carries: ownerId, ownerName, ownerHeadImage, ownerCarId, ownerCarName. */
    static JsonObject authored(JsonObject item) {
        JsonObject owner = find("owners", "id", str(item, "ownerId"));
        JsonObject vehicle = Routes.firstVehicle(str(item, "ownerId"));
        return object("id", item.get("id"), "ownerId", item.get("ownerId"), "ownerName", Routes.ownerName(owner),
                "ownerHeadImage", owner == null ? "" : str(owner, "avatar"),
                "ownerCarId", vehicle == null ? 0 : vehicle.get("id").getAsInt(),
                "ownerCarName", vehicle == null ? "" : Routes.vehicleName(str(vehicle, "vehicleId")),
                "createDate", str(item, "createDate"), "content", str(item, "content"));
    }

    static JsonObject questionView(JsonObject question) {
        JsonObject view = authored(question);
        JsonArray topics = new JsonArray();
        for (JsonElement topicId : question.getAsJsonArray("topicIds")) {
            JsonObject topic = find("topics", "id", topicId.getAsString());
            if (topic != null) {
                topics.add(object("id", topic.get("id"), "title", str(topic, "name"), "image", str(topic, "image")));
            }
        }
        view.add("images", question.get("images"));
        view.add("topics", topics);
        view.addProperty("agreeCount", agrees("question", str(question, "id")));
        view.addProperty("commentCount", answers(str(question, "id")).size());
        return view;
    }

    static List<JsonObject> questionViews(List<JsonObject> questions) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject question : questions) {
            views.add(questionView(question));
        }
        return views;
    }

    /** An answer with its count of comments and its first few comments. */
    static JsonObject answerView(JsonObject answer) {
        JsonObject view = authored(answer);
        List<JsonObject> comments = comments(str(answer, "id"));
        view.addProperty("agreeCount", agrees("answer", str(answer, "id")));
        view.addProperty("commentCount", comments.size());
        view.addProperty("totalComment", comments.size());
        JsonArray shown = new JsonArray();
        for (JsonObject comment : comments.subList(0, Math.min(COMMENTS_SHOWN, comments.size()))) {
            shown.add(commentView(comment));
        }
        view.add("comments", shown);
        return view;
    }

    static List<JsonObject> answerViews(List<JsonObject> answers) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject answer : answers) {
            views.add(answerView(answer));
        }
        return views;
    }

    static JsonObject commentView(JsonObject comment) {
        return authored(comment);
    }

    static List<JsonObject> commentViews(List<JsonObject> comments) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject comment : comments) {
            views.add(commentView(comment));
        }
        return views;
    }

    static JsonObject topicView(JsonObject topic, String ownerId) {
        String id = str(topic, "id");
        return object("id", topic.get("id"), "name", str(topic, "name"), "image", str(topic, "image"),
                "description", str(topic, "description"), "discussCount", topicQuestions(id).size(),
                "focusCount", where("topicFocus", "topicId", id).size(), "focused", focus(id, ownerId) != null);
    }

    /** 发帖（multipart）：内容、至少一个话题，图片字段为 image_<序号>1。 */
    static JsonElement ask(BackendServer.Call call) throws BackendServer.Refused {
        JsonObject owner = owner(require(call, "ownerId", "请先登录"));
        String content = text(call, "输入的内容不能为空");
        JsonArray topicIds = new JsonArray();
        for (String topicId : require(call, "topicIds", "请至少选择一个话题").split(",")) {
            JsonObject topic = need("topics", "id", topicId.trim(), "话题");
            topicIds.add(topic.get("id"));
        }
        Map<String, List<BackendServer.Upload>> images = new TreeMap<>();
        for (Map.Entry<String, List<BackendServer.Upload>> files : call.files.entrySet()) {
            if (files.getKey().startsWith("image_")) {
                images.put(files.getKey(), files.getValue());
            }
        }
        JsonArray urls = new JsonArray();
        for (List<BackendServer.Upload> files : images.values()) {
            for (BackendServer.Upload file : files) {
                urls.add(new JsonPrimitive(BackendServer.saveUpload("question", file)));
            }
        }
        JsonObject question = object("id", nextId("questions"), "ownerId", owner.get("id"), "content", content,
                "createDate", Routes.time(BackendServer.now()), "images", urls, "topicIds", topicIds);
        list("questions").add(question);
        call.msg = "发布成功";
        return new JsonObject();
    }
}
