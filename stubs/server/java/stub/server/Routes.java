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
        dateSeeds();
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

    /** Seed dates counted from the server's start: a member's end (vipDays), a coupon's expiry (validDays). */
    private void dateSeeds() {
        long day = 24L * 3600 * 1000;
        for (JSONObject user : store.find("users", u -> u.containsKey("vipDays"))) {
            user.put("endTime", System.currentTimeMillis() + user.getLongValue("vipDays") * day);
        }
        for (JSONObject coupon : store.find("coupons", c -> c.containsKey("validDays"))) {
            coupon.put("timeOfValidityTimestamp", System.currentTimeMillis() + coupon.getLongValue("validDays") * day);
        }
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
        if ("1".equals(call.get("orderType"))) {
            found.sort(Comparator.comparingLong((JSONObject r) -> number(r, "praiseCount")).reversed());
        } else if ("2".equals(call.get("orderType"))) {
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

    /** Stored messages as MsgBean (the notice under pushMsg), or as SystemMsgBean around it with its user. */
    List<JSONObject> messages(List<JSONObject> stored, boolean wrapped) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : stored) {
            JSONObject push = new JSONObject(true);
            push.put("msgTitle", m.get("title"));
            push.put("msgContent", m.get("content"));
            push.put("messageType", m.get("messageType"));
            push.put("userId", m.get("userId"));
            JSONObject msg = new JSONObject(true);
            msg.put("id", m.get("id"));
            msg.put("createTime", m.get("createTime"));
            msg.put("pushMsg", push);
            JSONObject item = new JSONObject(true);
            item.put("msgBean", msg);
            JSONObject user = store.byId("users", m.getString("userId"));
            JSONObject userInfo = new JSONObject(true);
            userInfo.put("nickName", user.get("nickName"));
            userInfo.put("headIcon", user.get("headIcon"));
            item.put("userInfo", userInfo);
            out.add(wrapped ? item : msg);
        }
        return out;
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
        on(call -> {
            // ArchiveConfigBean: the archive settings plus the game's save paths (config, one a line, CRLF).
            JSONObject out = Store.copy((JSONObject) config("archive").handle(call));
            String pkg = need("games", call.need("gameId")).getJSONObject("game").getString("packageName");
            out.put("config", "Android/data/" + pkg + "/files/save\r\nshared_prefs/" + pkg + ".save.xml");
            return out;
        }, "save/game/getConfig");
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
        on(call -> {
            // Records the install and answers its activate config (as the JSON text the app stores).
            String id = (String) add("logs", false).handle(call);
            JSONObject activate = Store.copy((JSONObject) config("activate").handle(call));
            activate.put("activateId", id);
            return activate.toJSONString();
        }, "report/v2/activate");
        on(list("notices", is("popup", 1)), "notice/popup/getNotice");
        on(one("activities", is("kind", "icon")), "activity/appIcon/getLastActivityIcon");
        on(one("activities", is("kind", "popup")), "activity/appPopupWindow/getLast");
        on(list("activities", is("kind", "banner"), eq("appLocationFlag", "appLocationFlag")), "activity/appBanner/getLastActivityBanner");
        on(list("channels"), "channel/list");
        on(list("qqGroups"), "qqgroup/index");
        on(list("faqs"), "switch/faq/list");
        on(config("feedbackRule"), "runtime/feedback/questionList");
        on(call -> {
            // The white-listed package names (plain strings), those asked for when packageNames names some.
            String asked = call.get("packageNames");
            List<Object> white = new ArrayList<>();
            for (Object name : store.all("whitePackages")) {
                if (asked == null || Arrays.asList(asked.split(",")).contains(name)) {
                    white.add(name);
                }
            }
            return white;
        }, "booster/server/whitePkgNameList");
        on(one("offlineTutorials", eq("romCode", "romCode")), "booster/preventOfflineTutorial/getByBrand");
        on(call -> {
            JSONObject data = Store.copy((JSONObject) config("apkVersion").handle(call));
            String versionId = call.path.substring(StubServer.APK_VERSION_PATH.length());
            data.put("versionId", versionId);
            data.put("url", server.getBaseUrl() + "files/app-" + data.get("versionCode") + ".apk");
            // a game version's id resolves to that game's package, else to the app's own release
            JSONObject game = store.first("games", g -> versionId.equals(String.valueOf(Store.values(g, "game.versionInfo.id").stream().findFirst().orElse(""))));
            data.put("downloadUrl", game == null ? data.get("url")
                    : server.getBaseUrl() + "files/" + game.getJSONObject("game").getString("packageName") + ".apk");
            return data;
        }, StubServer.APK_VERSION_PATH);
    }

    // ---------------------------------------------------------------- games

    /** A game record with its download link pointing at this server. */
    JSONObject game(JSONObject record) {
        JSONObject game = Store.copy(record);
        // a game the accelerator speeds up is a booster game (2), as the speed flag says
        game.getJSONObject("game").put("isBoosterGame", record.getIntValue("isSpeed") == 1 ? 2 : 0);
        // its regions as the accelerator serves them (RegionInfo: mapping, name, free and member flags)
        game.put("regions", store.find("regions", r -> Store.values(r, "gameIds").contains(record.get("id"))));
        JSONObject version = game.getJSONObject("game").getJSONObject("versionInfo");
        if (version != null) {
            // file type 2: a split package (capk), else an apk
            version.put("downloadUrl", server.getBaseUrl() + "files/" + game.getJSONObject("game").getString("packageName")
                    + (version.getIntValue("fileType") == 2 ? ".capk" : ".apk"));
            version.put("downUrl", version.get("downloadUrl"));
        }
        return game;
    }

    /** SwitchSpeedItemBean: a console game, flat, with its regions. */
    List<JSONObject> switchItems(List<JSONObject> records) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject record : records) {
            JSONObject game = game(record).getJSONObject("game");
            JSONObject item = new JSONObject(true);
            item.put("id", record.get("id"));
            for (String key : new String[]{"name", "nameEn", "icon", "packageName"}) {
                item.put(key, game.get(key));
            }
            item.put("regions", store.find("regions", r -> Store.values(r, "gameIds").contains(record.get("id"))));
            for (String flag : new String[]{"wifiSpeedFlag", "wifiHotSpotSpeedFlag"}) {
                item.put(flag, record.containsKey(flag) ? record.get(flag) : 1);
            }
            out.add(item);
        }
        return out;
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
        on(call -> page(call, switchItems(select(call, "games", like("keyword", "game.name"), is("switchGame", 1)))), "switchGame/info/search");
        on(call -> page(call, switchItems(select(call, "games", is("switchGame", 1)))), "switchGame/info/list");
        on(gamePage(eq("tagId", "tags.id"), eq("categoryId", "game.categoryId")), "game/info/getGamesByTag");
        on(gamePage(eq("tagId", "tags.id"), eq("mainTagId", "tags.id")), "game/info/getGamesByTagV2");
        on(gamePage(eq("categoryId", "game.categoryId")), "game/info/getGameByCategory");
        on(gamePage(eq("publisherId", "publisher.id")), "game/info/getGameByPublisher");
        on(gamePage(eq("versionType", "game.versionInfo.versionType")), "game/info/getGameByVersionType");
        on(gamePage(eq("code", "areas")), "game/info/getAreaGame");
        on(gamePage(call -> {
            // the recommend tabs: type 2 the hot games, type 3 the new ones, any other all
            String type = call.get("type");
            String area = "2".equals(type) ? "hot" : "3".equals(type) ? "new" : null;
            return r -> area == null || Store.values(r, "areas").contains(area);
        }), "index/game/recommend");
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
            link.put("gameName", game.getJSONObject("game").get("name"));
            link.put("iconUrl", game.getJSONObject("game").get("icon"));
            link.put("versionName", game.getJSONObject("game").getJSONObject("versionInfo").get("versionName"));
            link.put("platformName", "官网");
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
                c.put("tagList", store.find("tags", t -> category.getString("id").equals(t.getString("categoryId"))));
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
        on(call -> {
            // HomeNewRecommendBean: each area with the games listed under its code
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject area : store.find("areas", r -> true)) {
                JSONObject a = Store.copy(area);
                a.put("gameInfoDtoList", games(store.find("games", g -> Store.values(g, "areas").contains(area.get("code")))));
                out.add(a);
            }
            return out;
        }, "index/area/list");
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
        // The welfare tab shows when the game has activities to list.
        detail.getJSONObject("game").put("activityWelfareFlag", store.find("activityItems", r -> gameId.equals(r.getString("gameId"))).isEmpty() ? 0 : 1);
        detail.put("hasSave", store.find("archives", r -> gameId.equals(r.getString("gameId"))).isEmpty() ? 0 : 1);
        detail.put("hopingCount", store.find("hopes", r -> gameId.equals(r.getString("gameId"))).size());
        detail.put("isFollow", user != null && isFollowing(user, gameId));
        detail.getJSONObject("game").put("follow", user != null && isFollowing(user, gameId));
        // All tabs, unless the game is stored with its own entry (a null one: the detail comes without tabs).
        if (!need("games", gameId).containsKey("tabs")) {
            JSONObject tabs = new JSONObject(true);
            tabs.put("details", 0);
            tabs.put("comment", 0);
            tabs.put("save", 0);
            detail.put("tabs", tabs);
        }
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
            on(call -> {
                need("comments", call.need("commentId"));
                return page(call, withPraise(call, select(call, "comments", is("source", "reply"), eq("commentId", "parentId"))));
            }, prefix + "replyList");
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
        // A wall entry recommends a game: it carries that game.
        on(call -> page(call, select(call, "comments", is("source", "wall")).stream().map(entry -> {
            JSONObject item = Store.copy(entry);
            JSONObject game = store.byId("games", entry.getJSONObject("comment").getString("gameId"));
            item.put("game", game == null ? null : game(game).getJSONObject("game"));
            return item;
        }).collect(java.util.stream.Collectors.toList())), "content/wall/fing_wall_page");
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
                    && ("comments" + item.getString("id")).equals(p.getString("targetId"))) != null;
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
        JSONArray list = imgs.startsWith("[") ? JSON.parseArray(imgs) : new JSONArray(new ArrayList<>(Arrays.asList(imgs.split(","))));
        JSONArray out = new JSONArray();
        for (Object img : list) {
            out.add(fileUrl(String.valueOf(img)));
        }
        return out;
    }

    /** An uploaded file's storage key (what the app sends back after an upload) as the address it is served at. */
    String fileUrl(String keyOrUrl) {
        return keyOrUrl == null || keyOrUrl.isEmpty() || keyOrUrl.startsWith("http") ? keyOrUrl : server.getBaseUrl() + "files/" + keyOrUrl;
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
        // The parameter names the kind: ids repeat across collections.
        String[] params = {"commentId", "recordId", "id", "gameId"}, collections = {"comments", "archives", "topics", "games"};
        for (int i = 0; i < params.length; i++) {
            String targetId = call.get(params[i]), collection = collections[i];
            JSONObject target = targetId == null ? null : store.byId(collection, targetId);
            if (targetId != null) {
                if (target == null) {
                    break;
                }
                int change = praised(userId, collection + targetId, on);
                JSONObject holder = target.containsKey("comment") ? target.getJSONObject("comment") : target;
                holder.put("praiseCount", holder.getIntValue("praiseCount") + change);
                return String.valueOf(holder.getIntValue("praiseCount"));
            }
        }
        if (call.get("commentId", call.get("recordId", call.get("id", call.get("gameId")))) == null) {
            throw new ApiException(200003, "缺少参数 commentId");
        }
        throw new ApiException(NOT_FOUND, "内容不存在");
    }

    /** Sets or takes back the user's praise of the target; gives the change to its count (-1, 0 or 1). */
    int praised(String userId, String targetId, boolean on) {
        boolean had = store.remove("praises", p -> userId.equals(p.getString("userId")) && targetId.equals(p.getString("targetId")));
        if (on) {
            store.insert("praises", new JSONObject().fluentPut("userId", userId).fluentPut("targetId", targetId));
        }
        return (on ? 1 : 0) - (had ? 1 : 0);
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
        login.put("userId", user.getString("id"));
        login.put("displayName", user.getString("nickName"));
        login.put("userPhone", user.getString("phone"));
        login.put("openId", user.get("openId"));
        login.put("platform", user.getIntValue("platform"));
        login.put("loginAfterApplyDestroy", user.get("destroyApplyTime") == null ? 0 : 1);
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
                user.put("inviteTime", System.currentTimeMillis());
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
            // WeChat's auth code stands for its account here: one account per code, with no phone.
            String openId = "wx-" + call.need("code");
            JSONObject user = store.first("users", u -> openId.equals(u.getString("openId")));
            boolean first = user == null;
            if (first) {
                user = newUser(null, null);
                user.put("openId", openId);
                user.put("platform", 1);
            }
            return login(user, first);
        }, "doLoginByWechatDirectly");
        on(call -> {
            throw new ApiException(200004, "第三方登录不可用");
        }, "doLoginByQQDirectly", "doLoginByHuaweiDirectly", "doLoginByWechat", "doLoginByQQ",
                "user/bindWechat", "user/bindQq");
        on(call -> profile(call.requireUser()), "user/getUserInfo");
        on(call -> {
            JSONObject user = call.requireUser();
            for (String field : new String[]{"headIcon", "nickName", "sex", "signature", "area"}) {
                if (call.get(field) != null) {
                    user.put(field, "headIcon".equals(field) ? fileUrl(call.get(field)) : call.get(field));
                }
            }
            return profile(user);
        }, "user/updateProfile");
        on(call -> {
            // A signed-in user, or the third-party account that signed in without a phone.
            JSONObject user = call.get("openId") == null ? call.requireUser()
                    : store.first("users", u -> call.get("openId").equals(u.getString("openId")));
            if (user == null) {
                throw new ApiException(200004, "账号不存在");
            }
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
            user.put("inviteTime", System.currentTimeMillis());
            return "";
        }, "user/center/setInviteCode");
        on(call -> {
            JSONObject user = call.requireUser();
            JSONObject detail = new JSONObject(true);
            detail.put("inviteCode", user.get("inviteCode"));
            detail.put("inviteCount", store.find("users", u -> user.getString("inviteCode").equalsIgnoreCase(u.getString("inviter"))).size());
            long weekAgo = System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
            detail.put("inviteUserCountByWeek", store.find("users", u -> user.getString("inviteCode").equalsIgnoreCase(u.getString("inviter"))
                    && u.getLongValue("inviteTime") >= weekAgo).size());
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
            // A redeem code must exist and be unused; once redeemed it is marked used, and its member
            // days run on from the user's member end, or from now when that has passed.
            JSONObject user = call.requireUser();
            JSONObject cdkey = store.first("cdkeys", k -> k.getString("cdkey").equals(call.get("cdkey")) && k.get("usedBy") == null);
            if (cdkey == null) {
                throw new ApiException(200004, "兑换码无效");
            }
            cdkey.put("usedBy", user.getString("id"));
            long from = Math.max(user.getLongValue("endTime"), System.currentTimeMillis());
            user.put("endTime", from + cdkey.getLongValue("vipDays") * 24 * 3600 * 1000);
            user.put("isVip", 2);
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

    /** A record with the games its gameIds name, as gameList. */
    JSONObject withGames(JSONObject record) {
        JSONObject out = Store.copy(record);
        List<JSONObject> list = new ArrayList<>();
        for (Object id : Store.values(record, "gameIds")) {
            JSONObject game = store.byId("games", id);
            if (game != null) {
                list.add(game(game));
            }
        }
        out.put("gameList", list);
        return out;
    }

    private void contentRoutes() {
        on(call -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject item : select(call, "indexItems")) {
                out.add(withGames(item));
            }
            return page(call, out);
        }, "content/indexPage/getAppIndexPage");
        // The discover feed: each index item as a plate card of its games, in a row unless the item says showHor 0.
        on(call -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject item : select(call, "indexItems")) {
                List<JSONObject> rows = new ArrayList<>();
                for (Object game : withGames(item).getJSONArray("gameList")) {
                    rows.add(new JSONObject().fluentPut("customPlateItem", new JSONObject().fluentPut("title", item.get("title")).fluentPut("showHor", item.getOrDefault("showHor", 1)))
                            .fluentPut("gameInfo", game));
                }
                out.add(new JSONObject().fluentPut("classifiedPlugCardDto", new JSONObject()
                        .fluentPut("customPlate", new JSONObject().fluentPut("titleApp", item.get("title")))
                        .fluentPut("appCustomPlateItemDtoList", rows)));
            }
            return page(call, out);
        }, "content/indexPage/getFindIndexPage");
        on(gamePage(is("areas", "speed")), "content/indexPage/getSpeedRecommendHotList");
        on(paged("ads", eq("code", "code")), "content/ad/getPageByCode");
        // The article page: its author, its header picture and its content rows, each game row with the game it names.
        on(call -> {
            JSONObject topic = Store.copy((JSONObject) one("topics", eq("itemId", "id")).handle(call));
            JSONObject user = store.byId("users", topic.getString("userId"));
            if (user != null) {
                topic.put("appTopicUser", new JSONObject(true).fluentPut("id", user.get("id"))
                        .fluentPut("nickName", user.get("nickName")).fluentPut("headIcon", user.get("headIcon")));
            }
            topic.put("picUrl", topic.get("pictureUrl"));
            for (Object item : Store.values(topic, "items")) {
                Object gameId = ((JSONObject) item).remove("gameId");
                if (gameId != null) {
                    ((JSONObject) item).put("game", game(need("games", gameId)).get("game"));
                }
            }
            return topic;
        }, "content/appTopic/getByIdNew");
        on(one("topics", eq("id", "id")), "content/appTopic/getById");
        on(paged("topics", eq("userId", "userId")), "content/appTopic/getPageNew", "content/appTopic/getPage");
        on(call -> {
            JSONObject topic = need("topics", call.need("id"));
            topic.put("viewCount", topic.getIntValue("viewCount") + 1);
            return topic;
        }, "content/indexPage/updateAppTopicViewCount");
        on(call -> {
            if ("1".equals(call.get("ownType"))) {
                return page(call, select(call, "videos", mine("userId"), eq("videoCatagoryId", "videoCatagoryId")));
            }
            // The audited videos and the caller's own under review, newest first: a finished
            // upload's list asks for page 1 of size 1 to show the video just published.
            String me = call.user() == null ? null : call.user().getString("id");
            List<JSONObject> videos = select(call, "videos", eq("videoCatagoryId", "videoCatagoryId"));
            videos.removeIf(v -> v.getIntValue("auditFlag") != 1 && !v.getString("userId").equals(me));
            videos.sort(Comparator.comparingLong((JSONObject v) -> v.getLongValue("createTime")).reversed());
            return page(call, videos);
        }, "content/video/fing_page");
        on(one("videos", eq("id", "id")), "content/video/find_video_info");
        on(list("videoCategories", like("macthContent", "gameName")), "content/video/find_video_catagory_list");
        on(call -> {
            JSONObject category = need("videoCategories", call.need("videoCatagoryId"));
            JSONObject out = Store.copy(category);
            out.put("gameInfo", game(need("games", category.getString("gameId"))));
            return out;
        }, "content/indexPage/getGameInfoDtoByVideoCatagoryId");
        on(call -> {
            JSONObject user = call.requireUser();
            JSONObject category = need("videoCategories", call.need("videoCatagoryId"));
            JSONObject video = new JSONObject(true);
            for (String field : new String[]{"title", "videoUrl", "bgPictureUrl"}) {
                video.put(field, field.endsWith("Url") ? fileUrl(call.need(field)) : call.need(field));
            }
            video.put("videoCatagoryId", category.getIntValue("id"));
            video.put("gameId", category.getIntValue("gameId"));
            video.put("gameName", category.getString("gameName"));
            video.put("gameIcon", category.getString("gameIcon"));
            video.put("hvFlag", call.getInt("hvFlag", 1));
            video.put("width", call.getInt("width", 0));
            video.put("height", call.getInt("height", 0));
            video.put("userId", user.getString("id"));
            video.put("userName", user.getString("nickName"));
            video.put("userPicture", user.getString("headIcon"));
            video.put("createTime", System.currentTimeMillis());
            video.put("auditFlag", 0);
            video.put("clicks", 0);
            return String.valueOf(store.insert("videos", video).get("id"));
        }, "content/video/submit_video");
        on(call -> {
            String userId = call.requireUser().getString("id");
            String id = call.need("id");
            if (!store.remove("videos", v -> id.equals(v.getString("id")) && userId.equals(v.getString("userId")))) {
                throw new ApiException(NOT_FOUND, "视频不存在");
            }
            return id;
        }, "content/video/delete_video");
        on(call -> {
            // clickType 1 praises the video, 2 takes the caller's praise back.
            String userId = call.requireUser().getString("id");
            JSONObject video = need("videos", call.need("videoId"));
            video.put("clicks", video.getIntValue("clicks") + praised(userId, "videos" + video.getString("id"), call.getInt("clickType", 1) != 2));
            return String.valueOf(video.getIntValue("clicks"));
        }, "content/video/click");
        on(call -> {
            long today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            return select(call, "videos", mine("userId")).stream().filter(v -> v.getLongValue("createTime") >= today)
                    .mapToInt(v -> v.getIntValue("integral")).sum();
        }, "content/video/today_reward_integral");
        on(call -> {
            List<Object> followed = new ArrayList<>();
            for (JSONObject game : relatedGames(call, "follows")) {
                followed.add(game.getString("id"));
            }
            return store.find("videos", v -> followed.contains(v.getString("gameId")));
        }, "content/video/find_video_attention_list");
        on(call -> page(call, messages(select(call, "messages", mine("userId")), false)), "msg/getMessage");
        on(call -> page(call, messages(select(call, "messages", mine("userId"), eq("messageType", "messageType")), true)),
                "msg/getMessageByType");
        on(list("activityTags"), "activity/tag/list");
        on(paged("activityItems", eq("activityTagId", "activityTagId")), "activity/common/selectByTagId");
        on(paged("activityItems", eq("gameId", "gameId")), "activity/common/selectByGameId");
        on(call -> {
            // The first display of a game's limited-time activity is recorded once per user.
            String userId = call.requireUser().getString("id");
            String gameId = need("games", call.need("gameId")).getString("id");
            JSONObject hit = store.first("hits", h -> userId.equals(h.getString("userId")) && gameId.equals(h.getString("gameId")));
            boolean first = hit == null;
            if (first) {
                hit = store.insert("hits", JSON.parseObject("{\"userId\":\"" + userId + "\",\"gameId\":\"" + gameId + "\",\"complete\":0}"));
            }
            JSONObject out = Store.copy(hit);
            out.put("hitId", hit.get("id"));
            out.put("firstDisplay", first ? 1 : 0);
            return out;
        }, "activity/LimitTimeSharingActivityHit/getUserFirstDisplayHit");
        on(call -> {
            JSONObject hit = need("hits", call.need("hitId"));
            hit.put("complete", 1);
            return "";
        }, "activity/LimitTimeSharingActivityHit/userCompleteHit");
        on(one("helpers", eq("id", "id")), "game/helper/detail");
        // a game's helpers, whichever of its regions (gpmId, the mapping) it is sped up in
        on(list("helpers", eq("gameId", "gameId")), "game/helper/getListByGpmId");
        on(list("helpers", eq("toolId", "toolId")), "auxiliaryTool/helper/getListByToolId");
        on(paged("tools", eq("categoryId", "categoryId")), "auxiliaryTool/gpm/list");
        on(paged("tools", is("recommend", 1)), "auxiliaryTool/gpm/recommendList");
        on(list("tools", like("name", "name")), "auxiliaryTool/gpm/search");
        on(paged("toolCategories"), "auxiliaryTool/gpm/categoryList");
        on(call -> {
            JSONObject tool = need("tools", call.get("toolId", call.get("gpmId")));
            JSONObject top = new JSONObject(true);
            top.put("gpmAuxiliaryTool", tool);
            top.put("gameInfoDto", game(need("games", tool.getString("gameId"))));
            top.put("helpers", store.find("helpers", h -> tool.getString("id").equals(h.getString("toolId"))));
            return top;
        }, "booster/pageData/getByToolId", "booster/pageData/getByGpmId");
        on(call -> {
            JSONObject button = store.first("thirdDownloadButtons", b -> call.get("gameId") == null || call.get("gameId").equals(b.getString("gameId")));
            if (button == null) {
                throw new ApiException(NOT_FOUND, "内容不存在");
            }
            JSONObject reply = (JSONObject) button.clone();
            reply.put("appInfo", game(need("games", button.getString("gameId"))));
            return reply;
        }, "ad/thirdDownloadBtn/get");
        on(call -> {
            JSONObject button = need("thirdDownloadButtons", call.need("thirdDownloadBtnId"));
            button.put("clickCount", button.getIntValue("clickCount") + 1);
            return String.valueOf(button.getIntValue("clickCount"));
        }, "ad/thirdDownloadBtn/countInc");
        on(call -> {
            JSONObject version = need("versions", call.need("versionId"));
            version.put("downloadCount", version.getIntValue("downloadCount") + 1);
            return String.valueOf(version.getIntValue("downloadCount"));
        }, "download/complete");
        on(call -> {
            // A stand-in for the translation service: the text is a list of {textId, oriText}; each
            // comes back with its own text as the translation, and one translation is used up.
            JSONObject user = call.requireUser();
            String free = user.getIntValue("freeRemainingTranslateTimes") > 0 ? "freeRemainingTranslateTimes" : "remainingTranslateTimes";
            user.put(free, Math.max(0, user.getIntValue(free) - 1));
            JSONArray lines = JSON.parseArray(call.need("text"));
            for (Object line : lines) {
                ((JSONObject) line).put("translate", ((JSONObject) line).getString("oriText"));
            }
            return lines;
        }, "account/sinicization/translate");
    }

    // ---------------------------------------------------------------- gifts, score store, coupons

    /** Moves score, refusing with 200006 when the user has too little. */
    void spend(JSONObject user, int score, String title) throws ApiException {
        if (user.getIntValue("score") < score) {
            // The refusal carries the score the item costs, as the gift dialogs read it.
            throw new ApiException(StubServer.NOT_ENOUGH_SCORE, "积分不足", JSON.parseObject("{\"score\":" + score + "}"));
        }
        user.put("score", user.getIntValue("score") - score);
        JSONObject record = new JSONObject(true);
        record.put("userId", user.getString("id"));
        record.put("score", -score);
        record.put("title", title);
        record.put("createTime", System.currentTimeMillis());
        store.insert("scoreRecords", record);
    }

    /** Gives the user one code of the gift; "tao" hands out one already given instead. */
    JSONObject giveGift(JSONObject user, JSONObject gift, boolean tao) throws ApiException {
        String userId = user.getString("id");
        String code;
        if (tao) {
            List<JSONObject> given = store.find("giftReceipts", r -> gift.getString("id").equals(r.getString("giftId")));
            if (given.isEmpty()) {
                throw new ApiException(200004, "暂无可淘的礼包码");
            }
            code = given.get(random.nextInt(given.size())).getString("code");
        } else {
            if (store.first("giftReceipts", r -> userId.equals(r.getString("userId")) && gift.getString("id").equals(r.getString("giftId"))) != null) {
                throw new ApiException(200004, "已领取过该礼包");
            }
            if (gift.getIntValue("remainCount") <= 0) {
                throw new ApiException(200004, "礼包已领完");
            }
            gift.put("remainCount", gift.getIntValue("remainCount") - 1);
            code = gift.getJSONArray("codes").getString((gift.getIntValue("totalCount") - gift.getIntValue("remainCount") - 1) % gift.getJSONArray("codes").size())
                    + "-" + userId;
        }
        JSONObject receipt = new JSONObject(true);
        receipt.put("userId", userId);
        receipt.put("giftId", gift.getString("id"));
        receipt.put("code", code);
        receipt.put("createTime", System.currentTimeMillis());
        store.insert("giftReceipts", receipt);
        JSONObject result = giftView(gift, user);
        result.put("code", code);
        result.put("washStatus", result.getJSONObject("giftInfo").get("washStatus"));
        result.put("score", gift.getIntValue("score"));
        return result;
    }

    /** GiftItemBean: the gift's info, its game, and the caller's code and status (2 once received). */
    JSONObject giftView(JSONObject gift, JSONObject user) {
        JSONObject info = new JSONObject(true);
        info.put("id", gift.get("id"));
        info.put("name", gift.get("name"));
        info.put("description", gift.get("content"));
        info.put("instructions", gift.get("content"));
        info.put("score", gift.getIntValue("score"));
        info.put("giftCount", gift.getIntValue("totalCount"));
        info.put("receiveCount", gift.getIntValue("totalCount") - gift.getIntValue("remainCount"));
        info.put("washStatus", gift.getIntValue("remainCount") > 0 ? 1 : 0);
        info.put("startTime", gift.get("startTime"));
        info.put("endTime", gift.get("endTime"));
        info.put("icon", gift.get("icon"));
        JSONObject view = new JSONObject(true);
        view.put("giftInfo", info);
        view.put("name", gift.get("name"));
        JSONObject game = store.byId("games", gift.getString("gameId"));
        view.put("game", game == null ? null : game(game).getJSONObject("game"));
        JSONObject receipt = user == null ? null : store.first("giftReceipts",
                r -> user.getString("id").equals(r.getString("userId")) && gift.getString("id").equals(r.getString("giftId")));
        view.put("status", receipt == null ? 0 : 2);
        view.put("code", receipt == null ? null : receipt.getString("code"));
        return view;
    }

    Handler gifts(Filter... filters) {
        return call -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject gift : select(call, "gifts", filters)) {
                out.add(giftView(gift, call.user()));
            }
            return page(call, out);
        };
    }

    JSONObject order(Call call, String kind) throws ApiException {
        JSONObject order = need("orders", call.need("orderId"));
        if (!kind.equals(order.getString("kind")) || !call.requireUser().getString("id").equals(order.getString("userId"))) {
            throw new ApiException(NOT_FOUND, "订单不存在");
        }
        return order;
    }

    JSONObject newOrder(JSONObject user, String kind, JSONObject item) {
        JSONObject order = new JSONObject(true);
        order.put("kind", kind);
        order.put("userId", user.getString("id"));
        order.put("itemId", item.get("id"));
        order.put("name", item.get("name"));
        order.put("score", item.getIntValue("score"));
        order.put("status", 0);
        order.put("createTime", System.currentTimeMillis());
        store.insert("orders", order);
        order.put("orderId", order.get("id"));
        // What the exchange records show: the goods' description and the order's number.
        order.put("goodsDesc", item.get("goodsDesc"));
        order.put("billCode", "NO" + order.get("id"));
        return order;
    }

    private void storeRoutes() {
        on(gifts(eq("gameId", "gameId")), "gift/list");
        on(gifts(eq("type", "type"), eq("needScore", "needScore")), "gift/getAllGifts");
        on(call -> giftView(need("gifts", call.need("giftId")), call.user()), "gift/getGiftDetail");
        on(call -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject receipt : select(call, "giftReceipts", mine("userId"))) {
                JSONObject view = giftView(need("gifts", receipt.getString("giftId")), call.user());
                view.put("code", receipt.getString("code"));
                view.put("receiveTime", receipt.get("createTime"));
                out.add(view);
            }
            return page(call, out);
        }, "gift/getMyReceiveGift");
        on(call -> {
            JSONObject gift = need("gifts", call.need("giftId"));
            if (gift.getIntValue("score") > 0) {
                throw new ApiException(200004, "该礼包需要积分兑换");
            }
            return giveGift(call.requireUser(), gift, false);
        }, "gift/receive");
        on(call -> giveGift(call.requireUser(), need("gifts", call.need("giftId")), true), "gift/tao");
        // The score is checked when the order is paid.
        on(call -> newOrder(call.requireUser(), "gift", need("gifts", call.need("giftId"))), "gift/createOrder");
        on(call -> {
            JSONObject order = order(call, "gift");
            if (order.getIntValue("status") != 0) {
                throw new ApiException(200004, "订单状态不正确");
            }
            JSONObject user = call.requireUser();
            JSONObject gift = need("gifts", order.getString("itemId"));
            spend(user, order.getIntValue("score"), "兑换" + gift.getString("name"));
            order.put("status", 1);
            return giveGift(user, gift, false);
        }, "gift/payOrder");
        on(call -> {
            JSONObject order = order(call, call.path.startsWith("gift/") ? "gift" : "mall");
            if (order.getIntValue("status") != 0) {
                throw new ApiException(200004, "订单状态不正确");
            }
            order.put("status", 2);
            return "";
        }, "gift/cancelOrder", "mall/cancelOrder");
        on(call -> {
            List<String> out = new ArrayList<>();
            for (JSONObject r : store.find("giftReceipts", r -> true)) {
                out.add(need("users", r.getString("userId")).getString("nickName") + " 领取了 " + need("gifts", r.getString("giftId")).getString("name"));
            }
            return out;
        }, "gift/getReceiveRecordMsg");
        on(paged("goods"), "mall/getGoodsList");
        on(one("goods", eq("goodsId", "id")), "mall/getGoodsDetail");
        on(call -> {
            JSONObject user = call.requireUser();
            JSONObject goods = need("goods", call.need("goodsId"));
            if (goods.getIntValue("storeCount") <= 0) {
                throw new ApiException(200004, "库存不足");
            }
            if (user.getIntValue("score") < goods.getIntValue("score")) {
                throw new ApiException(StubServer.NOT_ENOUGH_SCORE, "积分不足");
            }
            return newOrder(user, "mall", goods);
        }, "mall/placeOrder");
        on(call -> {
            // Goods are bought with score: the order is paid by taking the user's score.
            JSONObject order = order(call, "mall");
            if (order.getIntValue("status") != 0) {
                throw new ApiException(200004, "订单状态不正确");
            }
            JSONObject goods = need("goods", order.getString("itemId"));
            if (goods.getIntValue("storeCount") <= 0) {
                throw new ApiException(200004, "库存不足");
            }
            spend(call.requireUser(), order.getIntValue("score"), "兑换" + goods.getString("name"));
            goods.put("storeCount", goods.getIntValue("storeCount") - 1);
            order.put("status", 1);
            order.put("address", call.requireUser().get("address"));
            return String.valueOf(order.get("id"));
        }, "mall/payOrder");
        on(paged("orders", mine("userId"), is("kind", "mall")), "mall/getHistoryOrder");
        on(call -> {
            JSONObject address = call.requireUser().getJSONObject("address");
            return address == null ? new JSONObject() : address;
        }, "mall/getAddressee");
        on(call -> {
            JSONObject address = new JSONObject(true);
            for (String field : new String[]{"name", "phone", "qq", "addr"}) {
                address.put(field, call.need(field));
            }
            call.requireUser().put("address", address);
            return "";
        }, "mall/updateAddressee");
        on(call -> {
            List<String> out = new ArrayList<>();
            for (JSONObject o : store.find("orders", o -> "mall".equals(o.getString("kind")) && o.getIntValue("status") == 1)) {
                out.add(need("users", o.getString("userId")).getString("nickName") + " 兑换了 " + o.getString("name"));
            }
            return out;
        }, "mall/getExchangeMsg");
        on(call -> call.requireUser().getIntValue("score"), "score/getScore");
        on(paged("scoreRecords", mine("userId")), "score/getScoreChangeRecord");
        on(call -> select(call, "scoreRecords", mine("userId")).stream().mapToInt(r -> Math.max(0, r.getIntValue("score"))).sum(),
                "score/getCurrentActivityTotalScore");
        on(call -> {
            JSONObject user = call.requireUser();
            long today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            List<JSONObject> done = select(call, "scoreRecords", mine("userId"));
            done.removeIf(r -> r.getLongValue("createTime") < today);
            JSONObject day = new JSONObject(true);
            int total = 0;
            for (JSONObject task : store.find("scoreTasks", t -> true)) {
                String kind = task.getString("kind");
                boolean finished = "bindPhone".equals(kind) ? user.getString("phone") != null
                        : done.stream().anyMatch(r -> task.getString("title").equals(r.getString("title")));
                day.put(kind, finished ? 1 : 0);
                day.put(kind + "Score", task.getIntValue("score"));
                total += finished ? task.getIntValue("score") : 0;
            }
            day.put("bindPhone", user.getString("phone") != null);
            day.put("score", user.getIntValue("score"));
            day.put("totalActivityScore", total);
            return day;
        }, "score/getDayScoreRecord");
        on(call -> {
            JSONObject user = call.requireUser();
            String code = call.need("code");
            if (store.first("users", u -> code.equalsIgnoreCase(u.getString("inviteCode")) && u != user) == null) {
                throw new ApiException(200004, "分享码无效");
            }
            return code;
        }, "score/checkShareCode");
        on(list("coupons", mine("userId")), "UserCoupon/getMyAllCouponList");
        on(call -> {
            JSONObject result = new JSONObject(true);
            JSONObject user = call.user();
            List<JSONObject> unread = new ArrayList<>();
            if (user != null) {
                for (JSONObject coupon : store.find("coupons", c -> user.getString("id").equals(c.getString("userId")) && c.getIntValue("readFlag") == 0)) {
                    unread.add(Store.copy(coupon));
                    coupon.put("readFlag", 1);
                }
                if (unread.isEmpty()) {
                    // none new: those that expire within a week, told once (showType 1: 即将过期)
                    long now = System.currentTimeMillis();
                    for (JSONObject coupon : store.find("coupons", c -> user.getString("id").equals(c.getString("userId")) && c.getIntValue("expireTold") == 0
                            && c.getLongValue("timeOfValidityTimestamp") > now && c.getLongValue("timeOfValidityTimestamp") <= now + 7L * 24 * 3600 * 1000)) {
                        unread.add(Store.copy(coupon));
                        coupon.put("expireTold", 1);
                        result.put("showType", 1);
                    }
                }
            }
            // 0: new coupons, 1: coupons about to expire
            result.putIfAbsent("showType", 0);
            result.put("userCouponVoList", unread);
            return result;
        }, "UserCoupon/getOpenAppUnreadCoupon");
        on(call -> {
            call.requireUser();
            call.need("orderNo");
            throw new ApiException(200010, "订单未支付");
        }, "memberBuyRecord/checkOrder");
    }

    // ---------------------------------------------------------------- archives

    /** ArchiveListData: a game and its save records. */
    List<JSONObject> archiveGroups(List<JSONObject> records) {
        Map<String, JSONObject> groups = new java.util.LinkedHashMap<>();
        for (JSONObject record : records) {
            JSONObject group = groups.computeIfAbsent(record.getString("gameId"), id -> {
                JSONObject g = game(store.byId("games", id));
                g.put("saveRecords", new JSONArray());
                return g;
            });
            group.getJSONArray("saveRecords").add(record);
        }
        return new ArrayList<>(groups.values());
    }

    private void archiveRoutes() {
        on(call -> page(call, archiveGroups(select(call, "archives", is("recommend", 1)))), "save/game/getRecommendGame");
        on(call -> page(call, archiveGroups(select(call, "archives", mine("userId")))), "save/game/getMySaveGame");
        on(paged("archives", is("recommend", 1), eq("gameId", "gameId")), "save/game/getRecommendRecord");
        on(list("archives", mine("userId"), eq("gameId", "gameId")), "save/game/getUserRecord");
        on(call -> {
            JSONObject user = call.requireUser();
            JSONObject record = call.get("recordId") == null ? new JSONObject(true) : ownArchive(call);
            need("games", call.need("gameId"));
            for (String field : new String[]{"gameId", "name", "remark", "url", "versionCode", "versionName", "fileSize"}) {
                if (call.get(field) != null) {
                    record.put(field, call.get(field));
                }
            }
            if (record.get("url") != null) {
                record.put("url", fileUrl(record.getString("url")));
            }
            record.put("userId", user.getString("id"));
            record.put("createTime", System.currentTimeMillis());
            if (record.get("id") == null) {
                record.put("praiseCount", 0);
                store.insert("archives", record);
            }
            return record;
        }, "save/game/saveGameRecord");
        on(call -> {
            JSONObject record = ownArchive(call);
            record.put("name", call.need("name"));
            if (call.get("remark") != null) {
                record.put("remark", call.get("remark"));
            }
            return "";
        }, "save/game/modifyRecordName");
        on(call -> {
            JSONObject record = ownArchive(call);
            store.remove("archives", r -> r == record);
            return "";
        }, "save/game/deleteRecord");
        on(list("feedbackTypes"), "save/game/getFeedbackTypes");
    }

    JSONObject ownArchive(Call call) throws ApiException {
        JSONObject record = need("archives", call.need("recordId"));
        if (!call.requireUser().getString("id").equals(record.getString("userId"))) {
            throw new ApiException(200009, "只能修改自己的存档");
        }
        return record;
    }

    // ---------------------------------------------------------------- booster

    /** GameSpeedItemBean for a game. */
    JSONObject speedItem(JSONObject record) {
        JSONObject game = game(record).getJSONObject("game");
        JSONObject item = new JSONObject(true);
        item.put("gameId", game.get("id"));
        item.put("gameName", game.get("name"));
        item.put("gameIcon", game.get("icon"));
        item.put("packageName", game.get("packageName"));
        item.put("versionName", game.getJSONObject("versionInfo").get("versionName"));
        List<JSONObject> regions = store.find("regions", r -> Store.values(r, "gameIds").contains(record.get("id")));
        item.put("regions", regions);
        JSONObject version = game.getJSONObject("versionInfo");
        item.put("fakeSpeedFlag", 1);
        item.put("needGoogleFrameFlag", version.getIntValue("googleFrame") == 1 ? 2 : 1);
        // the game's helpers (GameHelperTypeItemBean) and articles (GameDetailTopic; none: no list)
        List<JSONObject> helpers = new ArrayList<>();
        for (JSONObject helper : store.find("helpers", h -> record.get("id").equals(h.get("gameId")))) {
            JSONObject type = new JSONObject(true);
            for (String key : new String[]{"id", "type", "title", "icon"}) {
                type.put(key, helper.get(key));
            }
            type.put("gameId", String.valueOf(record.get("id")));
            type.put("gameName", game.get("name"));
            type.put("packageName", game.get("packageName"));
            helpers.add(type);
        }
        item.put("gameHelperList", helpers);
        List<JSONObject> topics = store.find("topics", t -> record.get("id").equals(t.get("gameId")));
        if (!topics.isEmpty()) {
            List<JSONObject> articles = new ArrayList<>();
            for (JSONObject topic : topics) {
                JSONObject article = new JSONObject(true);
                article.put("id", topic.get("id"));
                article.put("title", topic.get("title"));
                articles.add(article);
            }
            item.put("appTopicList", articles);
        }
        StringBuilder serverRegion = new StringBuilder();
        for (JSONObject region : regions) {
            serverRegion.append(serverRegion.length() == 0 ? "" : " / ").append(region.getString("name"));
        }
        // the game's own version (GameSpeedLocalBean): what the row's download and detail use
        JSONObject localGame = new JSONObject(true);
        localGame.put("gameId", game.get("id"));
        localGame.put("gameName", game.get("name"));
        localGame.put("icon", game.get("icon"));
        localGame.put("versionId", version.get("id"));
        localGame.put("versionCode", version.get("versionCode"));
        localGame.put("versionName", version.get("versionName"));
        localGame.put("versionType", version.get("versionType"));
        localGame.put("versionFileType", version.get("fileType"));
        localGame.put("fileSize", version.get("fileSize"));
        localGame.put("sign", "");
        localGame.put("gift", store.find("gifts", g -> record.get("id").equals(g.get("gameId"))).size());
        localGame.put("icpLwbaState", version.containsKey("icpLwbaState") ? version.get("icpLwbaState") : 2);
        localGame.put("serverRegion", serverRegion.toString());
        localGame.put("speedSpecialTipFlag", 1);
        localGame.put("speedSpecialTip", "");
        item.put("localGame", localGame);
        // the accelerator's view of the game (GameSpeedCCBean): what the speed button starts
        JSONObject speedGame = new JSONObject(true);
        speedGame.put("gameId", String.valueOf(game.get("id")));
        speedGame.put("name", game.get("name"));
        speedGame.put("icon", game.get("icon"));
        speedGame.put("packageName", game.get("packageName"));
        speedGame.put("regions", regions);
        JSONObject rule = new JSONObject(true);
        rule.put("packageName", game.get("packageName"));
        rule.put("matchType", 1);
        speedGame.put("mappingRule", List.of(rule));
        speedGame.put("isDomestic", 1);
        speedGame.put("ageGroup", 0);
        speedGame.put("noVersionNumberFlag", 0);
        speedGame.put("detailPageLink", "");
        speedGame.put("fakeSpeedFlag", 1);
        speedGame.put("sinicizationFlag", game.get("sinicizationFlag"));
        speedGame.put("needGoogleGameFrame", item.get("needGoogleFrameFlag"));
        if (record.containsKey("resourcePackage")) {
            JSONObject pack = Store.copy(record.getJSONObject("resourcePackage"));
            pack.put("gameId", record.get("id"));
            pack.put("downloadUrl", server.getBaseUrl() + "files/" + pack.getString("file"));
            try {
                pack.put("fileSize", server.makeFile(pack.getString("file")).length);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            pack.remove("file");
            speedGame.put("resourcePackage", pack);
        }
        item.put("speedGame", speedGame);
        return item;
    }

    private void boosterRoutes() {
        on(call -> {
            // the speed games among the installed packages the phone names; none named: the speed
            // area's games, or the user's played games
            String names = call.get("packageNames", "[]");
            List<String> installed = names.startsWith("[") ? JSON.parseArray(names, String.class) : Arrays.asList(names.split(","));
            JSONObject user = call.user();
            List<JSONObject> records = !installed.isEmpty()
                    ? store.find("games", g -> Store.values(g, "areas").contains("speed") && installed.contains(g.getJSONObject("game").getString("packageName")))
                    : user == null ? store.find("games", g -> Store.values(g, "areas").contains("speed"))
                    : relatedGames(call, "played");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject record : records) {
                out.add(speedItem(record));
            }
            return out;
        }, "booster/server/getMyGameNew");
        on(call -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : store.find("games", g -> Store.values(g, "areas").contains("speed"))) {
                JSONObject cc = new JSONObject(true);
                cc.put("gameId", g.get("id"));
                cc.put("packageName", g.getJSONObject("game").get("packageName"));
                out.add(cc);
            }
            return out;
        }, "booster/server/getCcGames");
        on(list("regions", eq("gameId", "gameIds")), "booster/server/getBoosterServerGroupList");
        on(call -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject region : select(call, "regions", eq("mappingId", "mappingId"))) {
                JSONObject ping = Store.copy(region);
                ping.put("host", "127.0.0.1");
                out.add(ping);
            }
            return out;
        }, "booster/server/getGamePackageMappingPingServerByMappingId", "booster/server/getGamePackageMappingPingServerByPackageName");
        on(this::serverAuth, "booster/server/getServerAuth", "booster/server/getServerAuthByPackageName", "booster/server/getServerAuthByServerId",
                "booster/server/getServerAuthByMappingId", "booster/server/getServerAuthByPackageNameAndServerGroupId");
        on(call -> List.of(serverAuth(call)), "booster/server/getServerAuthByGoogle");
        on(call -> {
            // online while the server id names a region and the port is the tunnel this server handed out
            JSONObject ack = new JSONObject(true);
            ack.put("online", store.first("regions", r -> r.getString("id").equals(call.get("serverId"))) != null
                    && String.valueOf(server.getPort()).equals(call.get("port")));
            return ack;
        }, "booster/server/ack");
        on(list("googleFrames"), "googleFrame/list", "booster/googleframefile/getBoosterGoogleFrameFileListNew");
    }

    /**
     * VPNDataBean for the loopback tunnel stand-in. A non-free region needs VIP or speed time left.
     */
    JSONObject serverAuth(Call call) throws ApiException {
        JSONObject user = call.requireUser();
        String packageName = call.get("packageName");
        JSONObject game = call.get("gameId") != null ? need("games", call.get("gameId"))
                : store.first("games", g -> packageName != null && packageName.equals(g.getJSONObject("game").getString("packageName")));
        String regionId = call.get("serverGroupId", call.get("serverId", call.get("mappingId")));
        // the speed page asks by package name with the chosen region's mapping id in it
        JSONObject mapped = store.first("regions", r -> r.getString("mappingId").equals(packageName));
        JSONObject region = mapped != null ? mapped : regionId == null ? store.all("regions").getJSONObject(0) : need("regions", regionId);
        boolean vip = user.getIntValue("isVip") == 2 && user.getLongValue("endTime") > System.currentTimeMillis();
        if (region.getIntValue("freeFlag") != 1 && !vip && user.getIntValue("remainSpeedTime") <= 0) {
            throw new ApiException(200004, "加速时长不足");
        }
        if (region.getIntValue("vipFlag") == 1 && !vip) {
            throw new ApiException(200004, "该节点仅限会员使用");
        }
        JSONObject auth = new JSONObject(true);
        // the tunnel's proxy end is this server (loopback): the native stand-in carries no traffic
        auth.put("clientSocketIpAddress", "127.0.0.1");
        auth.put("clientSocketPort", String.valueOf(server.getPort()));
        auth.put("ip", "127.0.0.1");
        auth.put("port", server.getPort());
        auth.put("serverId", String.valueOf(region.get("id")));
        auth.put("token", call.token);
        auth.put("userId", user.getString("id"));
        auth.put("speedLimit", vip ? 0 : 512);
        auth.put("needVPN", true);
        auth.put("testDomain", "127.0.0.1:" + server.getPort() + "/");
        auth.put("serverCfg", "[]");
        auth.put("downloadCfg", "{}");
        auth.put("mappingId", String.valueOf(region.get("mappingId")));
        // the app appends the page's own packages to this list, so it is always there
        auth.put("packageNames", new ArrayList<>());
        if (game != null) {
            auth.put("gameId", game.get("id"));
            auth.put("packageName", game.getJSONObject("game").get("packageName"));
            auth.put("packageNames", List.of(game.getJSONObject("game").get("packageName")));
        }
        return auth;
    }

    // ---------------------------------------------------------------- feedback, reports, logs

    private void writeRoutes() {
        on(add("feedback", true, "contentType", "feedbackType", "otherRemark", "packageName", "phone", "qq", "screenshots", "boosterLog"),
                "runtime/feedback/submit");
        on(add("feedback", true, "gameId", "otherRemark", "phone", "qq", "screenshots", "switchFaqId", "boosterLog"), "switchGame/speed/feedback/submit");
        on(add("feedback", true, "originalText", "questionDesc", "screenshots", "gameId"), "sinicization/feedback/submit");
        on(add("feedback", false, "gpmId", "satisfyLevel", "userAdvice"), "feedback/gpmRuntimeSatisfy/save");
        on(add("feedback", false, "remark", "gameName"), "game/feedback/noCollect", "switchGame/feedback/noCollect");
        on(add("feedback", true, "gameId", "content", "boosterLog", "qq", "phone", "name", "packageName", "versionCode", "versionName"), "booster/server/feedback");
        on(add("reports", true, "reportReason", "reportType", "type", "commentId"), "comment/report/submit");
        // A report's reply is read as a list of types (the request shares the type list's form): the report is stored, no type is named.
        Handler report = add("reports", true, "concatNumber", "concatType", "content", "gameId", "packageName", "recordId", "topicId", "typeId", "complaintId");
        on(call -> {
            report.handle(call);
            return new ArrayList<>();
        }, "game/info/complaint", "content/appTopic/complaint", "save/game/feedback");
        on(add("rebates", true, "gameAccountName", "contactType", "contactValue", "gameId", "roleId", "roleName", "districtService", "rechargetime", "accountType"),
                "user/rebate/save");
        on(add("logs", false, "activateId", "adType", "ecpm"), "report/ad", "report/click");
        on(add("logs", false, "packageName", "gameId", "boosterLog", "content"), "booster/netCheck/uploadCheckLog", "booster/server/offline",
                "booster/server/uploadConnectedStatus", "mu/ccNodes/appClientLog", "mu/ccNodes/unavailable");
        on(call -> uploadTokens(call, call.need("fileNames")), "upload/getManyUploadImageTokensByQiNiu", "upload/getManyUploadFileTokensByQiNiu");
        on(call -> uploadTokens(call, "[\"" + call.need("fileName") + "\"]").get(0), "upload/getUploadVideoToken");
    }

    // ---------------------------------------------------------------- uploads

    /** UploadTokenBean per file name, in the order given: a key under the user's folder and a one-time token. */
    List<JSONObject> uploadTokens(Call call, String fileNames) throws ApiException {
        String userId = call.requireUser().getString("id");
        List<JSONObject> out = new ArrayList<>();
        for (String name : JSON.parseArray(fileNames, String.class)) {
            JSONObject bean = new JSONObject(true);
            String key = "u" + userId + "/" + name;
            String token = UUID.randomUUID().toString();
            uploadTokens.put(token, key);
            bean.put("apiUrl", server.getBaseUrl() + "storage/upload");
            bean.put("fileKey", key);
            bean.put("token", token);
            bean.put("url", server.getBaseUrl() + "files/" + key);
            out.add(bean);
        }
        return out;
    }

    /** An upload token is good for one upload of its key. */
    public boolean consumeUploadToken(String token, String key) {
        return token != null && key != null && key.equals(uploadTokens.remove(token));
    }
}
