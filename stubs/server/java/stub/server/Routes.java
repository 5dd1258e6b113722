/*
 * Server stand-in: the path table. Each API path the app calls maps to a handler that works on
 * the Store: lists paged and filtered by the call's own parameters, details by id, writes stored
 * and read back, logins by SMS code or password with a token per login.
 */
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import stub.server.StubServer.ApiException;
import stub.server.StubServer.Call;

public class Routes {

    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A filter built from one of the call's parameters; an absent parameter lets every record pass. */
    public interface Filter {
        Predicate<JSONObject> of(Call call) throws ApiException;
    }

    public static final int NOT_FOUND = 200404;

    private final StubServer server;
    private final Store store;
    private final Map<String, Handler> table = new HashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, String> uploadTokens = new ConcurrentHashMap<>();
    private final Random random = new Random();

    public Routes(StubServer server) {
        this.server = server;
        this.store = server.store;
        startRoutes();
        gameRoutes();
        commentRoutes();
        userRoutes();
        contentRoutes();
        storeRoutes();
        archiveRoutes();
        boosterRoutes();
        writeRoutes();
    }

    public Object handle(Call call) throws Exception {
        Handler handler = table.get(call.path);
        if (handler == null && call.path.startsWith(StubServer.APK_VERSION_PATH)) {
            handler = table.get(StubServer.APK_VERSION_PATH);
        }
        if (handler == null) {
            throw new ApiException(NOT_FOUND, "接口不存在: " + call.path);
        }
        return handler.handle(call);
    }

    private void on(Handler handler, String... paths) {
        for (String path : paths) {
            table.put(path, handler);
        }
    }

    // ---------------------------------------------------------------- generic handlers

    /** Matches when the parameter is absent or equals one of the values at the dotted field path. */
    static Filter eq(String param, String field) {
        return call -> {
            String value = call.get(param);
            return r -> value == null || Store.values(r, field).stream().anyMatch(v -> value.equals(String.valueOf(v)));
        };
    }

    /** Matches when the parameter is absent or found, case-insensitively, in one of the fields. */
    static Filter like(String param, String... fields) {
        return call -> {
            String value = call.get(param);
            return r -> value == null || Arrays.stream(fields).flatMap(f -> Store.values(r, f).stream())
                    .anyMatch(v -> String.valueOf(v).toLowerCase().contains(value.toLowerCase()));
        };
    }

    /** A fixed condition on the record, for paths that name their own subset. */
    static Filter is(String field, Object value) {
        return call -> r -> Store.values(r, field).stream().anyMatch(v -> String.valueOf(v).equals(String.valueOf(value)));
    }

    /** Records owned by the caller (login needed). */
    static Filter mine(String field) {
        return call -> {
            String userId = call.requireUser().getString("id");
            return r -> userId.equals(r.getString(field));
        };
    }

    List<JSONObject> select(Call call, String collection, Filter... filters) throws Exception {
        List<Predicate<JSONObject>> tests = new ArrayList<>();
        for (Filter filter : filters) {
            tests.add(filter.of(call));
        }
        List<JSONObject> found = store.find(collection, r -> tests.stream().allMatch(t -> t.test(r)));
        if ("2".equals(call.get("orderType"))) {
            found.sort(Comparator.comparingLong((JSONObject r) -> number(r, "praiseCount")).reversed());
        } else if ("1".equals(call.get("orderType"))) {
            found.sort(Comparator.comparingLong((JSONObject r) -> number(r, "createTime")).reversed());
        }
        return found;
    }

    private static long number(JSONObject r, String field) {
        List<Object> v = Store.values(r, field);
        if (v.isEmpty()) {
            v = Store.values(r, "comment." + field);
        }
        return v.isEmpty() ? 0 : ((Number) v.get(0)).longValue();
    }

    /** One page of the list, as ArrayDataBean: list, totalCount, totalPage. */
    static JSONObject page(Call call, List<?> all) {
        int page = Math.max(1, call.getInt("page", 1));
        int size = Math.max(1, call.getInt("pageSize", 10));
        JSONObject data = new JSONObject(true);
        int from = Math.min(all.size(), (page - 1) * size);
        data.put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        data.put("totalCount", all.size());
        data.put("totalPage", (all.size() + size - 1) / size);
        data.put("currentPage", page);
        data.put("pageSize", size);
        return data;
    }

    Handler paged(String collection, Filter... filters) {
        return call -> page(call, select(call, collection, filters));
    }

    Handler list(String collection, Filter... filters) {
        return call -> select(call, collection, filters);
    }

    Handler one(String collection, Filter... filters) {
        return call -> {
            List<JSONObject> found = select(call, collection, filters);
            if (found.isEmpty()) {
                throw new ApiException(NOT_FOUND, "内容不存在");
            }
            return found.get(0);
        };
    }

    /** A single config record by its key, from the config collection. */
    Handler config(String key) {
        return call -> store.first("config", r -> key.equals(r.getString("key"))).get("value");
    }

    /** Stores the named parameters as a new record of the caller's and answers its id. */
    Handler add(String collection, boolean login, String... fields) {
        return call -> {
            JSONObject record = new JSONObject(true);
            JSONObject user = login ? call.requireUser() : call.user();
            for (String field : fields) {
                if (call.get(field) != null) {
                    record.put(field, call.get(field));
                }
            }
            record.put("userId", user == null ? null : user.getString("id"));
            record.put("createTime", System.currentTimeMillis());
            record.put("path", call.path);
            store.insert(collection, record);
            return String.valueOf(record.get("id"));
        };
    }

    JSONObject need(String collection, Object id) throws ApiException {
        JSONObject record = store.byId(collection, id);
        if (record == null) {
            throw new ApiException(NOT_FOUND, "内容不存在");
        }
        return record;
    }

    // ---------------------------------------------------------------- start path and config

    private void startRoutes() {
        on(config("baseConfig"), "config/getBaseConfig");
        on(config("openScreen"), "config/getOpenScreenConf");
        on(config("insertScreenAdvert"), "config/getInsertScreenAdvertConfig");
        on(config("downloadDistribute"), "game/download/distribute/getConfig");
        on(config("realNameAuth"), "realNameAuth/config/getConfig");
        on(config("ageGroup"), "ageGroup/config/getConfig");
        on(config("praisePopup"), "praisePopup/config/getConfig");
        on(config("archive"), "save/game/getConfig");
        on(config("release"), "content/release/getLastestVersion");
        on(call -> {
            JSONObject icp = Store.copy((JSONObject) config("downloadIcp").handle(call));
            icp.put("latitude", call.get("latitude"));
            icp.put("longitude", call.get("longitude"));
            return icp;
        }, "config/getDownloadGameConfig");
        on(call -> {
            // Counts the app's launches, per user when logged in.
            JSONObject user = call.user();
            String key = user == null ? "guest" : user.getString("id");
            JSONObject counter = store.first("launches", r -> key.equals(r.getString("userId")));
            if (counter == null) {
                counter = store.insert("launches", JSON.parseObject("{\"userId\":\"" + key + "\",\"count\":0}"));
            }
            counter.put("count", counter.getIntValue("count") + 1);
            return String.valueOf(counter.getIntValue("count"));
        }, "openApp/startOperate");
        on(list("notices", is("popup", 1)), "notice/popup/getNotice");
        on(one("activities", is("kind", "icon")), "activity/appIcon/getLastActivityIcon");
        on(one("activities", is("kind", "popup")), "activity/appPopupWindow/getLast");
        on(list("activities", is("kind", "banner"), eq("appLocationFlag", "appLocationFlag")), "activity/appBanner/getLastActivityBanner");
        on(list("channels"), "channel/list");
        on(list("qqGroups"), "qqgroup/index");
        on(list("faqs"), "switch/faq/list");
        on(config("feedbackRule"), "runtime/feedback/questionList");
        on(list("whitePackages"), "booster/server/whitePkgNameList");
        on(one("offlineTutorials", eq("romCode", "romCode")), "booster/preventOfflineTutorial/getByBrand");
        on(call -> {
            JSONObject release = (JSONObject) config("apkVersion").handle(call);
            JSONObject data = Store.copy(release);
            data.put("versionId", call.path.substring(StubServer.APK_VERSION_PATH.length()));
            data.put("url", server.getBaseUrl() + "files/app-" + data.get("versionCode") + ".apk");
            return data;
        }, StubServer.APK_VERSION_PATH);
    }

    // ---------------------------------------------------------------- games

    /** A game record with its download link pointing at this server. */
    JSONObject game(JSONObject record) {
        JSONObject game = Store.copy(record);
        JSONObject version = game.getJSONObject("game").getJSONObject("versionInfo");
        if (version != null) {
            version.put("downloadUrl", server.getBaseUrl() + "files/" + game.getJSONObject("game").getString("packageName") + ".apk");
        }
        return game;
    }

    List<JSONObject> games(List<JSONObject> records) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject record : records) {
            out.add(game(record));
        }
        return out;
    }

    Handler gamePage(Filter... filters) {
        return call -> page(call, games(select(call, "games", filters)));
    }

    Handler gameList(Filter... filters) {
        return call -> games(select(call, "games", filters));
    }

    /** Games that share a field value with the game named by gameId, that game left out. */
    Handler gamesLike(String field) {
        return call -> {
            JSONObject base = need("games", call.need("gameId"));
            List<Object> keys = Store.values(base, field);
            return page(call, games(store.find("games", r -> r != base
                    && Store.values(r, field).stream().anyMatch(keys::contains))));
        };
    }

    private void gameRoutes() {
        Filter name = like("name", "game.name", "tags.name");
        on(gamePage(name), "game/info/search", "game/info/search_on_bt", "game/hotword/item/search");
        on(gamePage(like("keyword", "game.name"), is("switchGame", 1)), "switchGame/info/search");
        on(gamePage(is("switchGame", 1)), "switchGame/info/list");
        on(gamePage(eq("tagId", "tags.id"), eq("categoryId", "game.categoryId")), "game/info/getGamesByTag");
        on(gamePage(eq("tagId", "tags.id"), eq("mainTagId", "tags.id")), "game/info/getGamesByTagV2");
        on(gamePage(eq("categoryId", "game.categoryId")), "game/info/getGameByCategory");
        on(gamePage(eq("publisherId", "publisher.id")), "game/info/getGameByPublisher");
        on(gamePage(eq("versionType", "game.versionInfo.versionType")), "game/info/getGameByVersionType");
        on(gamePage(eq("code", "areas")), "game/info/getAreaGame");
        on(gamePage(eq("type", "areas")), "index/game/recommend");
        on(gamePage(is("areas", "download")), "index/game/download");
        on(gamePage(is("areas", "bespeak")), "index/game/bespeak");
        on(gamePage(is("areas", "cloudGame")), "index/game/cloudGame");
        on(gamePage(eq("code", "areas"), eq("recommendType", "areas")), "content/indexPage/getSpeedRecommendList");
        on(call -> {
            List<String> ids = new ArrayList<>();
            for (JSONObject g : select(call, "games", eq("code", "areas"))) {
                ids.add(g.getString("id"));
            }
            return ids;
        }, "game/info/getAreaGameId");
        on(gamesLike("publisher.id"), "game/info/getGameByPublisherAndGameId");
        on(gamesLike("game.categoryId"), "game/info/getSamllTypeGames");
        on(call -> ((JSONObject) gamesLike("tags.id").handle(call)).get("list"), "game/info/getRelatedGames");
        on(call -> {
            String names = call.get("packageNames", "");
            List<String> packages = names.startsWith("[") ? JSON.parseArray(names, String.class) : Arrays.asList(names.split(","));
            return games(store.find("games", r -> packages.contains(r.getJSONObject("game").getString("packageName"))));
        }, "game/info/getLastestVersionInfoByPackageName");
        on(this::gameDetail, "game/info/getGameInfo");
        on(call -> {
            JSONObject tool = need("tools", call.need("toolId"));
            JSONObject detail = gameDetail(call, tool.getString("gameId"));
            detail.put("baseInfo", tool);
            return detail;
        }, "auxiliaryTool/gpm/detail");
        on(call -> {
            JSONObject game = need("games", call.need("gameId"));
            JSONObject link = new JSONObject(true);
            link.put("gameId", game.get("id"));
            link.put("downloadUrl", game(game).getJSONObject("game").getJSONObject("versionInfo").get("downloadUrl"));
            return link;
        }, "download/apk/getGameDownloadLink");
        on(paged("versions", eq("gameId", "gameId")), "game/info/getUpdateLogs");
        on(list("regions", eq("gameId", "gameIds")), "game/info/getRegions");
        on(paged("hotwords", is("switchGame", 0)), "game/hotword/getList");
        on(paged("hotwords", is("switchGame", 1)), "switchGame/info/hotSearchRecommendList");
        on(paged("tags", eq("categoryId", "categoryId")), "game/tag/list");
        on(paged("tags", like("name", "name")), "game/tag/search");
        on(list("tags", eq("tagId", "parentId")), "game/tag/getChildTagList");
        on(call -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject category : store.find("tagCategories", r -> true)) {
                JSONObject c = Store.copy(category);
                c.put("tags", store.find("tags", t -> category.getString("id").equals(t.getString("categoryId"))));
                out.add(c);
            }
            return out;
        }, "game/tagCatagory/getAll");
        on(call -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject tag : select(call, "tags", is("recommend", 1))) {
                JSONObject t = Store.copy(tag);
                t.put("gameList", games(store.find("games", g -> Store.values(g, "tags.id").contains(tag.get("id")))));
                out.add(t);
            }
            return page(call, out);
        }, "game/tag/getRecommendGames");
        on(paged("specials"), "game/specialCategory/getList_new");
        on(list("specials"), "game/specialCategory/getList");
        on(paged("tags", eq("categoryId", "specialId")), "game/specialCategory/getTagList");
        on(list("areas"), "index/area/list");
        on(list("complaintTypes"), "game/info/getComplaintTypes", "content/appTopic/getComplaintTypes");
    }

    JSONObject gameDetail(Call call) throws Exception {
        return gameDetail(call, call.need("gameId"));
    }

    /** GameDetailBean: the game, its detail text and pictures, its first comments and the caller's own. */
    JSONObject gameDetail(Call call, String gameId) throws Exception {
        JSONObject detail = game(need("games", gameId));
        JSONObject user = call.user();
        List<JSONObject> comments = store.find("comments", r -> "game".equals(r.getString("source"))
                && gameId.equals(r.getJSONObject("comment").getString("gameId")));
        detail.put("commentDtos", comments.subList(0, Math.min(3, comments.size())));
        detail.getJSONObject("game").put("commentCount", comments.size());
        detail.put("hasSave", store.find("archives", r -> gameId.equals(r.getString("gameId"))).isEmpty() ? 0 : 1);
        detail.put("hopingCount", store.find("hopes", r -> gameId.equals(r.getString("gameId"))).size());
        detail.put("isFollow", user != null && isFollowing(user, gameId));
        return detail;
    }

    boolean isFollowing(JSONObject user, String gameId) {
        return store.first("follows", r -> user.getString("id").equals(r.getString("userId")) && gameId.equals(r.getString("gameId"))) != null;
    }

    // ---------------------------------------------------------------- comments and replies

    /** The comment families: each path prefix keeps its comments apart and names the field they hang on. */
    private static final String[][] COMMENT_FAMILIES = {
            {"game/comment/", "game", "gameId"},
            {"switchGame/comment/", "switchGame", "gameId"},
            {"save/comment/", "save", "recordId"},
            {"appTopic/comment/", "appTopic", "appTopicId"},
    };

    private void commentRoutes() {
        for (String[] family : COMMENT_FAMILIES) {
            String prefix = family[0];
            String source = family[1];
            String owner = family[2];
            on(commentList(source, owner), prefix + "commentList");
            on(call -> withPraise(call, List.of(need("comments", call.need("commentId")))).get(0), prefix + "getComment");
            on(call -> page(call, withPraise(call, select(call, "comments", is("source", "reply"), eq("commentId", "parentId")))), prefix + "replyList");
            on(call -> submitComment(call, source, owner), prefix + "comment");
            on(this::reply, prefix + "reply");
            on(call -> praise(call, true), prefix + "praise");
            on(call -> praise(call, false), prefix + "cancelPraise");
            on(call -> {
                // The star spread of the game's comments, one count per star.
                int[] counts = new int[6];
                for (JSONObject c : select(call, "comments", is("source", source), eq("gameId", "comment.gameId"))) {
                    counts[Math.max(0, Math.min(5, Math.round(c.getFloatValue("star"))))]++;
                }
                JSONObject range = new JSONObject(true);
                int total = 0;
                for (int star = 1; star <= 5; star++) {
                    range.put("star" + star, counts[star]);
                    total += counts[star];
                }
                range.put("total", total);
                return range;
            }, prefix + "getStarRange");
        }
        on(call -> praise(call, true), "save/comment/praiseRecord", "content/appTopic/praise");
        on(call -> withPraise(call, select(call, "comments", is("source", "game"), eq("gameId", "comment.gameId"))
                .stream().sorted(Comparator.comparingLong((JSONObject r) -> number(r, "praiseCount")).reversed()).limit(3)
                .collect(java.util.stream.Collectors.toList())), "game/comment/getHotGameComment");
        on(call -> {
            JSONObject comment = need("comments", call.need("commentId"));
            String userId = call.requireUser().getString("id");
            if (!userId.equals(comment.getJSONObject("comment").getString("userId"))) {
                throw new ApiException(200009, "只能删除自己的评论");
            }
            store.remove("comments", r -> r == comment || comment.getString("id").equals(r.getString("parentId")));
            return comment.getString("id");
        }, "appTopic/comment/delete");
        on(paged("comments", is("source", "wall")), "content/wall/fing_wall_page");
    }

    Handler commentList(String source, String owner) {
        return call -> page(call, withPraise(call, select(call, "comments", is("source", source),
                eq(owner, "comment." + owner), eq("userId", "comment.userId"))));
    }

    /** Marks what the caller has praised. */
    List<JSONObject> withPraise(Call call, List<JSONObject> comments) {
        JSONObject user = call.user();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject item : comments) {
            JSONObject c = Store.copy(item);
            boolean praised = user != null && store.first("praises", p -> user.getString("id").equals(p.getString("userId"))
                    && item.getString("id").equals(p.getString("targetId"))) != null;
            c.getJSONObject("comment").put("isPraise", praised ? 1 : 0);
            out.add(c);
        }
        return out;
    }

    JSONArray images(Call call) {
        String imgs = call.get("imgs");
        if (imgs == null) {
            return new JSONArray();
        }
        return imgs.startsWith("[") ? JSON.parseArray(imgs) : new JSONArray(new ArrayList<>(Arrays.asList(imgs.split(","))));
    }

    JSONObject newComment(Call call, String source, JSONObject user) throws ApiException {
        JSONObject comment = new JSONObject(true);
        int id = store.newId();
        comment.put("id", id);
        comment.put("content", call.need("content"));
        comment.put("imgs", images(call));
        comment.put("userId", user.getString("id"));
        comment.put("createTime", System.currentTimeMillis());
        comment.put("replyCount", 0);
        comment.put("praiseCount", 0);
        JSONObject item = new JSONObject(true);
        item.put("id", id);
        item.put("source", source);
        item.put("comment", comment);
        item.put("commentUser", profile(user));
        return item;
    }

    Object submitComment(Call call, String source, String owner) throws Exception {
        JSONObject user = call.requireUser();
        String ownerId = call.need(owner);
        if (call.get("commentId") != null) {
            JSONObject old = need("comments", call.get("commentId"));
            old.getJSONObject("comment").put("content", call.need("content"));
            old.getJSONObject("comment").put("imgs", images(call));
            old.put("star", Float.parseFloat(call.get("star", old.getString("star"))));
            return old.getJSONObject("comment");
        }
        JSONObject item = newComment(call, source, user);
        item.getJSONObject("comment").put(owner, Integer.parseInt(ownerId));
        item.put("star", Float.parseFloat(call.get("star", "0")));
        store.insert("comments", item);
        return item.getJSONObject("comment");
    }

    Object reply(Call call) throws Exception {
        JSONObject user = call.requireUser();
        JSONObject parent = need("comments", call.need("commentId"));
        JSONObject item = newComment(call, "reply", user);
        item.put("parentId", parent.getString("id"));
        item.put("beRepliedUser", parent.get("commentUser"));
        store.insert("comments", item);
        JSONObject parentComment = parent.getJSONObject("comment");
        parentComment.put("replyCount", parentComment.getIntValue("replyCount") + 1);
        return item.getJSONObject("comment");
    }

    /** Praise or its cancel on a comment, record, topic or game, once per user. */
    Object praise(Call call, boolean on) throws Exception {
        String userId = call.requireUser().getString("id");
        String targetId = call.get("commentId", call.get("recordId", call.get("id", call.get("gameId"))));
        if (targetId == null) {
            throw new ApiException(200003, "缺少参数 commentId");
        }
        boolean had = store.remove("praises", p -> userId.equals(p.getString("userId")) && targetId.equals(p.getString("targetId")));
        if (on) {
            store.insert("praises", JSON.parseObject("{\"userId\":\"" + userId + "\",\"targetId\":\"" + targetId + "\"}"));
        }
        int change = (on ? 1 : 0) - (had ? 1 : 0);
        for (String collection : new String[]{"comments", "archives", "topics", "games"}) {
            JSONObject target = store.byId(collection, targetId);
            if (target != null) {
                JSONObject holder = target.containsKey("comment") ? target.getJSONObject("comment") : target;
                holder.put("praiseCount", holder.getIntValue("praiseCount") + change);
                return String.valueOf(holder.getIntValue("praiseCount"));
            }
        }
        throw new ApiException(NOT_FOUND, "内容不存在");
    }

    // ---------------------------------------------------------------- users and login

    public JSONObject userOfToken(String token) {
        String userId = token == null ? null : tokens.get(token);
        return userId == null ? null : store.byId("users", userId);
    }

    /** The public profile: the user record less its password. */
    static JSONObject profile(JSONObject user) {
        JSONObject profile = Store.copy(user);
        profile.remove("password");
        return profile;
    }

    /** UserLoginBean: a new token for the user, with the profile. */
    JSONObject login(JSONObject user, boolean firstLogin) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.getString("id"));
        JSONObject login = new JSONObject(true);
        login.put("userToken", token);
        login.put("firstLogin", firstLogin ? 1 : 0);
        login.put("bindPhone", user.getString("phone") == null || user.getString("phone").isEmpty() ? 0 : 1);
        login.put("userInfo", profile(user));
        StubServer.log("login user " + user.getString("id") + " token " + token);
        return login;
    }

    void checkSmsCode(Call call) throws ApiException {
        String phone = call.need("phone");
        String code = smsCodes.get(phone);
        if (code == null || !code.equals(call.get("validateCode"))) {
            throw new ApiException(200004, "验证码错误");
        }
        smsCodes.remove(phone);
    }

    /** The last code "sent" to the phone, for tests that log in. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    JSONObject userByPhone(String phone) {
        return store.first("users", u -> phone.equals(u.getString("phone")));
    }

    JSONObject newUser(String phone, String password) {
        JSONObject user = new JSONObject(true);
        int id = store.newId();
        user.put("id", String.valueOf(id));
        user.put("accountId", id);
        user.put("phone", phone);
        user.put("nickName", "用户" + id);
        user.put("headIcon", server.getBaseUrl() + "files/avatar-" + id + ".png");
        user.put("isVip", 1);
        user.put("score", 0);
        user.put("inviteCode", Integer.toString(id, 36).toUpperCase());
        user.put("password", password);
        return store.insert("users", user);
    }

    private void userRoutes() {
        on(call -> {
            String phone = call.need("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new ApiException(200004, "手机号格式不正确");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(phone, code);
            StubServer.log("SMS code for " + phone + " (type " + call.get("type", "0") + "): " + code);
            return "";
        }, "register/sendRegisterSms");
        on(call -> {
            checkSmsCode(call);
            JSONObject user = userByPhone(call.need("phone"));
            boolean first = user == null;
            if (first) {
                user = newUser(call.need("phone"), null);
            }
            if (call.get("inviteCode") != null) {
                user.put("inviter", call.get("inviteCode"));
            }
            return login(user, first);
        }, "doLoginByCode");
        on(call -> {
            JSONObject user = userByPhone(call.need("phone"));
            if (user == null || user.getString("password") == null || !user.getString("password").equals(call.get("password"))) {
                throw new ApiException(200004, "账号或密码错误");
            }
            return login(user, false);
        }, "doLoginByPwd");
        on(call -> {
            checkSmsCode(call);
            if (userByPhone(call.need("phone")) != null) {
                throw new ApiException(200004, "该手机号已注册");
            }
            return login(newUser(call.need("phone"), call.need("password")), true);
        }, "register/register");
        on(call -> {
            checkSmsCode(call);
            JSONObject user = userByPhone(call.need("phone"));
            if (user == null) {
                throw new ApiException(200004, "该手机号未注册");
            }
            user.put("password", call.need("password"));
            return "";
        }, "register/resetPassword");
        on(call -> {
            JSONObject user = userOfToken(call.need("token"));
            if (user == null) {
                throw new ApiException(StubServer.RELOGIN, "登录失效");
            }
            return login(user, false);
        }, "doLoginByToken");
        on(call -> {
            throw new ApiException(200004, "第三方登录不可用");
        }, "doLoginByWechatDirectly", "doLoginByQQDirectly", "doLoginByHuaweiDirectly", "doLoginByWechat", "doLoginByQQ",
                "user/bindWechat", "user/bindQq");
        on(call -> profile(call.requireUser()), "user/getUserInfo");
        on(call -> {
            JSONObject user = call.requireUser();
            for (String field : new String[]{"headIcon", "nickName", "sex", "signature", "area"}) {
                if (call.get(field) != null) {
                    user.put(field, call.get(field));
                }
            }
            return profile(user);
        }, "user/updateProfile");
        on(call -> {
            JSONObject user = call.requireUser();
            checkSmsCode(call);
            JSONObject other = userByPhone(call.need("phone"));
            if (other != null && other != user) {
                throw new ApiException(200004, "该手机号已绑定其他账号");
            }
            user.put("phone", call.need("phone"));
            return login(user, false);
        }, "user/bindPhone", "user/bindPhoneNew");
        on(call -> {
            call.requireUser().put("destroyApplyTime", System.currentTimeMillis());
            return "";
        }, "user/applyDestroy");
        on(call -> {
            call.requireUser().remove("destroyApplyTime");
            return profile(call.requireUser());
        }, "user/loginAfterApplyDestroy");
        on(call -> {
            JSONObject user = call.requireUser();
            String code = call.need("inviteCode");
            if (store.first("users", u -> code.equalsIgnoreCase(u.getString("inviteCode")) && u != user) == null) {
                throw new ApiException(200004, "邀请码不存在");
            }
            if (user.getIntValue("bindInviter") == 1) {
                throw new ApiException(200004, "已填写过邀请码");
            }
            user.put("bindInviter", 1);
            user.put("inviter", code);
            return "";
        }, "user/center/setInviteCode");
        on(call -> {
            JSONObject user = call.requireUser();
            JSONObject detail = new JSONObject(true);
            detail.put("inviteCode", user.get("inviteCode"));
            detail.put("inviteCount", store.find("users", u -> user.getString("inviteCode").equalsIgnoreCase(u.getString("inviter"))).size());
            return detail;
        }, "user/center/detail");
        on(call -> {
            JSONObject remain = new JSONObject(true);
            remain.put("remainSpeedTime", call.requireUser().getIntValue("remainSpeedTime"));
            remain.put("freeTime", call.requireUser().getIntValue("freeTime"));
            return remain;
        }, "user/center/getRemainSpeedTimeNew");
        on(call -> {
            call.requireUser();
            throw new ApiException(200008, "暂无可领取的会员");
        }, "user/center/getFreeVip");
        on(call -> {
            // A redeem code must exist and be unused; the seed holds none.
            JSONObject user = call.requireUser();
            JSONObject cdkey = store.first("cdkeys", k -> k.getString("cdkey").equals(call.get("cdkey")) && k.get("usedBy") == null);
            if (cdkey == null) {
                throw new ApiException(200004, "兑换码无效");
            }
            cdkey.put("usedBy", user.getString("id"));
            return "";
        }, "activity/vipCdkey/convert");
        on(call -> {
            JSONObject user = call.requireUser();
            String idCard = call.need("idCard").toUpperCase();
            String realName = call.need("realName");
            if (!idCardValid(idCard) || realName.length() < 2) {
                throw new ApiException(200004, "姓名或身份证号不正确");
            }
            int age = java.time.Period.between(java.time.LocalDate.parse(idCard.substring(6, 14),
                    java.time.format.DateTimeFormatter.BASIC_ISO_DATE), java.time.LocalDate.now()).getYears();
            user.put("realName", realName);
            user.put("idCard", idCard);
            user.put("age", age);
            user.put("realNameAuthStatus", 1);
            user.put("antiAddictionStatus", age < 18 ? 1 : 0);
            user.put("realNameAuthUpdateTimes", user.getIntValue("realNameAuthUpdateTimes") + 1);
            JSONObject result = new JSONObject(true);
            for (String field : new String[]{"realName", "idCard", "age", "realNameAuthStatus", "antiAddictionStatus", "realNameAuthUpdateTimes"}) {
                result.put(field, user.get(field));
            }
            result.put("status", 1);
            result.put("downloadLimitStatus", user.getIntValue("downloadLimitStatus"));
            return result;
        }, "realNameAuth/info/checkIdCard");
        // The caller's games: followed, played, reserved.
        on(call -> page(call, games(relatedGames(call, "follows"))), "user/getMyFollowGames");
        on(call -> page(call, games(relatedGames(call, "played"))), "user/getPlayGames");
        on(call -> page(call, games(relatedGames(call, "bespeaks"))), "game/bespeak/getMyBespeakGames");
        on(call -> relation(call, "follows", true), "game/info/follow");
        on(call -> relation(call, "follows", false), "game/info/cancelFollow");
        on(call -> relation(call, "played", false), "user/deletePlayGame");
        on(call -> isFollowing(call.requireUser(), call.need("gameId")), "game/info/getGameFollowStatus");
        on(call -> {
            String userId = call.requireUser().getString("id");
            String names = call.need("packageNames");
            List<String> packages = names.startsWith("[") ? JSON.parseArray(names, String.class) : Arrays.asList(names.split(","));
            int added = 0;
            for (JSONObject g : store.find("games", r -> packages.contains(r.getJSONObject("game").getString("packageName")))) {
                String gameId = g.getString("id");
                if (store.first("played", p -> userId.equals(p.getString("userId")) && gameId.equals(p.getString("gameId"))) == null) {
                    store.insert("played", JSON.parseObject("{\"userId\":\"" + userId + "\",\"gameId\":\"" + gameId + "\"}"));
                    added++;
                }
            }
            return String.valueOf(added);
        }, "user/submitPlayGames");
        on(call -> {
            // A reservation is made on a game version; the version's game is what is reserved.
            String userId = call.requireUser().getString("id");
            JSONObject version = need("versions", call.need("versionId"));
            String gameId = version.getString("gameId");
            if (store.remove("bespeaks", b -> userId.equals(b.getString("userId")) && gameId.equals(b.getString("gameId")))) {
                return "0";
            }
            JSONObject bespeak = JSON.parseObject("{\"userId\":\"" + userId + "\",\"gameId\":\"" + gameId + "\"}");
            bespeak.put("versionId", version.get("id"));
            bespeak.put("createTime", System.currentTimeMillis());
            store.insert("bespeaks", bespeak);
            return "1";
        }, "game/bespeak/bespeak");
        on(call -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject b : select(call, "bespeaks", mine("userId"))) {
                JSONObject record = Store.copy(b);
                record.put("packageName", need("games", b.getString("gameId")).getJSONObject("game").getString("packageName"));
                out.add(record);
            }
            return out;
        }, "game/bespeak/getBespeakRecords");
        on(call -> String.valueOf(relation(call, "hopes", true)), "save/game/hoping");
        on(call -> praise(call, true), "game/info/praise");
    }

    static boolean idCardValid(String id) {
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    List<JSONObject> relatedGames(Call call, String relation) throws ApiException {
        String userId = call.requireUser().getString("id");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : store.find(relation, p -> userId.equals(p.getString("userId")))) {
            JSONObject game = store.byId("games", r.getString("gameId"));
            if (game != null) {
                out.add(game);
            }
        }
        return out;
    }

    /** Adds or drops the caller's relation to a game; answers the game's count of such relations. */
    int relation(Call call, String collection, boolean add) throws ApiException {
        String userId = call.requireUser().getString("id");
        String gameId = need("games", call.need("gameId")).getString("id");
        store.remove(collection, r -> userId.equals(r.getString("userId")) && gameId.equals(r.getString("gameId")));
        if (add) {
            store.insert(collection, JSON.parseObject("{\"userId\":\"" + userId + "\",\"gameId\":\"" + gameId + "\"}"));
        }
        return store.find(collection, r -> gameId.equals(r.getString("gameId"))).size();
    }

    private void contentRoutes() {
    }

    private void storeRoutes() {
    }

    private void archiveRoutes() {
    }

    private void boosterRoutes() {
    }

    private void writeRoutes() {
    }

    // ---------------------------------------------------------------- uploads

    /** An upload token is good for one upload of its key. */
    public boolean consumeUploadToken(String token, String key) {
        return token != null && key != null && key.equals(uploadTokens.remove(token));
    }
}
