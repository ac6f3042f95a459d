/*
 * Part of the stand-in backend (see StandInServer): the home tab's content. It keeps the banner
 * pictures (served as PNG files of its own) and the recommended health articles with each user's
 * article collection, and answers getAllHomePagePng, getNewHealthRecommend, addUserCollection,
 * removeCollectionData and getNewHomeReplyLists (the recommended answers: AskPay's answered
 * questions).
 */
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public class HomeContent {
    /** Articles per page of getNewHealthRecommend. */
    static final int ARTICLE_PAGE = 10;
    /** Collection type of a health article. */
    public static final int TYPE_ARTICLE = 2;

    private final AtomicInteger ids = new AtomicInteger(0);
    private final List<JSONObject> banners = new CopyOnWriteArrayList<>();
    private final List<JSONObject> articles = new CopyOnWriteArrayList<>();
    /** Article ids collected, by user id. */
    private final Map<Integer, Set<Integer>> collections = new ConcurrentHashMap<>();

    public HomeContent() {
        addArticle("术后居家康复的五个要点", "心外科 王医生", "recommend/article/rehab.png");
        addArticle("高血压患者如何科学用药", "心内科 李医生", "recommend/article/bp.png");
        addArticle("复查前需要准备哪些资料", "随访中心", "recommend/article/review.png");
    }

    /** A banner picture at the given position (the home page asks for position 1). */
    public synchronized JSONObject addBanner(int position, String pngPath, String url) {
        JSONObject banner = new JSONObject(true);
        banner.put("id", ids.incrementAndGet());
        banner.put("position", position);
        banner.put("pngPath", pngPath);
        banner.put("url", url);
        banners.add(banner);
        return banner;
    }

    /** A recommended article; summaryPng is the OSS key of its cover picture. Newest first. */
    public synchronized JSONObject addArticle(String title, String author, String summaryPng) {
        JSONObject article = new JSONObject(true);
        article.put("id", ids.incrementAndGet());
        article.put("articleTitle", title);
        article.put("articleAuthor", author);
        article.put("summaryPng", summaryPng);
        articles.add(0, article);
        return article;
    }

    /** The recommended articles, newest first. */
    public List<JSONObject> articles() {
        return new ArrayList<>(articles);
    }

    public boolean isCollected(Accounts.User user, int articleId) {
        return collections.getOrDefault(user.id, Set.of()).contains(articleId);
    }

    private JSONObject article(String aboutId) throws Reply {
        for (JSONObject article : articles) {
            if (String.valueOf(article.get("id")).equals(aboutId)) {
                return article;
            }
        }
        throw new Reply(-2, "文章不存在");
    }

    private int collectedArticle(StandInServer.Request r) throws Reply {
        if (!String.valueOf(TYPE_ARTICLE).equals(r.param("type"))) {
            throw new Reply(-2, "收藏类型错误");
        }
        return article(r.param("aboutId")).getIntValue("id");
    }

    void register(StandInServer server) {
        String[][] pictures = {{"banner1.png", "#2B7CF6"}, {"banner2.png", "#2FD068"}, {"banner3.png", "#F5A623"}};
        for (String[] picture : pictures) {
            String path = "/pro/patient/banner/" + picture[0];
            server.publish(path, png(Color.decode(picture[1])));
            addBanner(1, server.address() + path, "");
        }
        server.get("/patient/HomePage/getAllHomePagePng", r -> {
            r.user();
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject banner : banners) {
                if (String.valueOf(banner.get("position")).equals(r.param("position"))) {
                    list.add(banner);
                }
            }
            return list;
        });
        server.get("/recommend/recommend/getNewHealthRecommend", r -> {
            r.user();
            int page = r.param("pageIndex") == null ? 1 : Integer.parseInt(r.param("pageIndex"));
            Reply.Page items = new Reply.Page(articles(), page, ARTICLE_PAGE);
            JSONObject retValue = new JSONObject(true);
            retValue.put("recommendInfos", items.items);
            return new Reply.Page(retValue, items.totalPage);
        });
        server.get("/recommend/uploadProblem/getNewHomeReplyLists", r -> {
            return server.askPay.recommendedAnswers(r.user());
        });
        server.post("/recommend/userCollection/addUserCollection", r -> {
            Accounts.User user = r.user();
            collections.computeIfAbsent(user.id, id -> ConcurrentHashMap.newKeySet()).add(collectedArticle(r));
            return "收藏成功";
        });
        server.post("/recommend/userCollection/removeCollectionData", r -> {
            Accounts.User user = r.user();
            int id = collectedArticle(r);
            Set<Integer> collected = collections.get(user.id);
            if (collected == null || !collected.remove(id)) {
                throw new Reply(-2, "未收藏该文章");
            }
            return "已取消收藏";
        });
    }

    /** A small one-colour PNG picture. */
    private static byte[] png(Color color) {
        BufferedImage image = new BufferedImage(64, 24, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
