/*
 * Stand-in for the training portal's web API, for local runs and tests of the app.
 * Answers the app's POST endpoints under /android-api/ from an in-memory copy of /portal-seed.json,
 * and serves placeholder images (/images/), seeded and uploaded files (/files/; a seeded .pdf is made from its text)
 * and course pages (/pages/).
 * Usage: PortalStandIn s = PortalStandIn.start(0); System.setProperty("portal.base.url", s.baseUrl()); ... s.stop();
 */
package portal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zennenia.model.ImageDetailModel;
import com.zennenia.model.UserModel;
import com.zennenia.rest.restModel.reqModel.*;
import com.zennenia.rest.restModel.resModel.*;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.imageio.ImageIO;

public final class PortalStandIn {
    private static final String API = "/android-api/";

    /** The seed file's layout; "students", "centres", "albums" and "schedule" rows are read further below. */
    private static final class Seed {
        List<JsonObject> students, centres, albums, schedule;
        List<ResStateModel.DataBean> states;
        List<ResCityModel.DataBean> cities;
        List<ResCourseModel.DataBean> courses;
        List<String> sliders;
        List<ResOfferModel.MessageBean> offers;
        List<ResVacancyModel.DataBean> vacancies;
        List<ImageDetailModel> designs;
        List<ResEDeriveListModel.MessageBean> edrive;
        Map<String, String> files;
    }

    private static final class Student {
        String password;
        ResProfileModel.MessageBean profile;
        ResCertificateModel.MessageBean certificate;
        List<ResFeeRecordModel.MessageBean> fees;
        transient UserModel user;
    }

    private static final class Centre {
        String state;
        transient ResRegOnlineCityModel.DataBean centre;
    }

    private static final class Album {
        List<ResGalleryModel.MessageBean> photos;
        transient ResGalleryModel.MessageBean cover;
    }

    private static final class Lesson {
        String course;
        transient ImageDetailModel entry;
    }

    private static final class StoredFile {
        final String type;
        final byte[] bytes;

        StoredFile(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final String root;

    private final Map<String, Student> students = new LinkedHashMap<>();
    private final List<Centre> centres = new ArrayList<>();
    private final List<Album> albums = new ArrayList<>();
    private final List<Lesson> schedule = new ArrayList<>();
    private final Seed seed;
    private final Map<String, StoredFile> files = new HashMap<>();
    private final Map<String, ResCarriereModel.MessageBean> applications = new HashMap<>();
    private final Map<String, ResTrainingShowModel.MessageBean> evaluations = new HashMap<>();
    private final List<Map<String, String>> registrations = new ArrayList<>();
    private final List<ReqApplyForFranchies> franchiseApplications = new ArrayList<>();
    private int nextDid = 1, nextFileId = 1;

    private PortalStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        InputStream in = PortalStandIn.class.getResourceAsStream("/portal-seed.json");
        if (in == null) {
            throw new IOException("portal-seed.json is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = gson.fromJson(reader, Seed.class);
        }
        load();
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        // No executor: requests run one at a time on the server's thread, so the state needs no locks.
        server.start();
    }

    public static PortalStandIn start(int port) {
        try {
            return new PortalStandIn(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return root + API.substring(1);
    }

    public void stop() {
        server.stop(0);
    }

    /** The online registrations kept so far, each as its form fields (and "image", the photo's address). */
    public List<Map<String, String>> registrations() {
        return registrations;
    }

    public List<ReqApplyForFranchies> franchiseApplications() {
        return franchiseApplications;
    }

    private void load() {
        for (JsonObject row : seed.students) {
            Student s = gson.fromJson(row, Student.class);
            s.user = gson.fromJson(row, UserModel.class);
            s.profile.setImage(url(s.profile.getImage()));
            s.certificate.setImages(url(s.certificate.getImages()));
            students.put(s.user.getRegno(), s);
        }
        for (JsonObject row : seed.centres) {
            Centre c = gson.fromJson(row, Centre.class);
            c.centre = gson.fromJson(row, ResRegOnlineCityModel.DataBean.class);
            centres.add(c);
        }
        for (JsonObject row : seed.albums) {
            Album a = gson.fromJson(row, Album.class);
            a.cover = gson.fromJson(row, ResGalleryModel.MessageBean.class);
            a.cover.setImages(url(a.cover.getImages()));
            for (ResGalleryModel.MessageBean photo : a.photos) {
                photo.setGid(a.cover.getGid());
                photo.setImages(url(photo.getImages()));
            }
            albums.add(a);
        }
        for (JsonObject row : seed.schedule) {
            Lesson l = gson.fromJson(row, Lesson.class);
            l.entry = gson.fromJson(row, ImageDetailModel.class);
            l.entry.setDisplayImage(url(l.entry.getDisplayImage()));
            l.entry.setDownloadData(url(l.entry.getDownloadData()));
            schedule.add(l);
        }
        for (ResCourseModel.DataBean c : seed.courses) {
            c.setImg(url(c.getImg()));
            c.setUrl(url(c.getUrl()));
        }
        for (int i = 0; i < seed.sliders.size(); i++) {
            seed.sliders.set(i, url(seed.sliders.get(i)));
        }
        for (ResOfferModel.MessageBean o : seed.offers) {
            o.setDisplayImage(url(o.getDisplayImage()));
        }
        for (ImageDetailModel d : seed.designs) {
            d.setImages(url(d.getImages()));
            nextDid = Math.max(nextDid, Integer.parseInt(d.getDid()) + 1);
        }
        for (ResEDeriveListModel.MessageBean e : seed.edrive) {
            e.setImages(url(e.getImages()));
            nextDid = Math.max(nextDid, Integer.parseInt(e.getDid()) + 1);
        }
        for (Map.Entry<String, String> f : seed.files.entrySet()) {
            files.put(f.getKey(), new StoredFile(contentType(f.getKey(), null), f.getValue().getBytes(StandardCharsets.UTF_8)));
        }
        nextFileId = files.size() + 1;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        byte[] body = readAll(exchange.getRequestBody());
        if (path.startsWith(API)) {
            if (!method.equals("POST")) {
                send(exchange, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Multipart form = Multipart.parse(exchange.getRequestHeaders().getFirst("Content-Type"), body);
            Object reply = api(path.substring(API.length()).trim(), form);
            if (reply != null) {
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
                return;
            }
        } else if (method.equals("GET") && path.startsWith("/images/") && path.endsWith(".png")) {
            send(exchange, 200, "image/png", placeholder(path.substring("/images/".length())));
            return;
        } else if (method.equals("GET") && path.startsWith("/files/") && files.containsKey(path.substring("/files/".length()))) {
            String name = path.substring("/files/".length());
            StoredFile f = files.get(name);
            // A seeded .pdf holds its text, and is sent as a PDF made from it
            send(exchange, 200, f.type, name.endsWith(".pdf") && seed.files.containsKey(name) ? pdf(seed.files.get(name)) : f.bytes);
            return;
        } else if (method.equals("GET") && path.startsWith("/pages/")) {
            for (ResCourseModel.DataBean c : seed.courses) {
                if ((root + path.substring(1)).equals(c.getUrl())) {
                    String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + c.getCourse()
                            + "</title></head><body><h1>" + c.getCourse() + "</h1><p>Course details for "
                            + c.getCourse() + ".</p></body></html>";
                    send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
        }
        send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
    }

    /** The reply for one endpoint, or null for an unknown one. */
    private Object api(String endpoint, Multipart form) {
        switch (endpoint) {
            case "login.php": {
                ReqLoginModel req = as(form, ReqLoginModel.class);
                ResLoginModel res = new ResLoginModel();
                res.setMessage(one(signedIn(req.regno, req.password) != null ? "success" : "Registration no or password is wrong"));
                return res;
            }
            case "dashboard.php": {
                ReqDashBoardModel req = as(form, ReqDashBoardModel.class);
                Student s = signedIn(req.regno, req.password);
                ResDashBoardModel res = new ResDashBoardModel();
                res.setData(s == null ? Collections.<UserModel>emptyList() : Collections.singletonList(s.user));
                return res;
            }
            case "forget-password.php": {
                ReqForgotPassModel req = as(form, ReqForgotPassModel.class);
                Student s = students.get(req.regno);
                ResForgotModel res = new ResForgotModel();
                res.setMessage(one(s != null && s.user.getMobile().equals(req.cno)
                        ? "Your password has been sent to your registered mobile number"
                        : "Registration no and mobile number do not match"));
                return res;
            }
            case "change-password.php": {
                ReqChangePassModel req = as(form, ReqChangePassModel.class);
                Student s = students.get(req.regno);
                String message;
                if (s == null) {
                    message = "Registration no not found";
                } else if (!s.password.equals(req.oldpass)) {
                    message = "Old password is wrong";
                } else if (req.pass == null || req.pass.isEmpty()) {
                    message = "Please enter a new password";
                } else if (!req.pass.equals(req.cpass)) {
                    message = "New password and confirm password do not match";
                } else {
                    s.password = req.pass;
                    message = "Password changed successfully";
                }
                ResChangePassModel res = new ResChangePassModel();
                res.setMessage(one(message));
                return res;
            }
            case "profile.php": {
                Student s = students.get(as(form, ReqCertificateModel.class).regno);
                ResProfileModel res = new ResProfileModel();
                res.setMessage(s == null ? null : Collections.singletonList(s.profile));
                return res;
            }
            case "fee-details-all-record.php": {
                Student s = students.get(as(form, ReqCertificateModel.class).regno);
                ResFeeRecordModel res = new ResFeeRecordModel();
                res.setMessage(s == null ? null : s.fees);
                return res;
            }
            case "certificate.php": {
                Student s = students.get(as(form, ReqCertificateModel.class).regno);
                ResCertificateModel res = new ResCertificateModel();
                res.setMessage(s == null ? null : Collections.singletonList(s.certificate));
                return res;
            }
            case "career-show.php": {
                ResCarriereModel.MessageBean application = applications.get(as(form, ReqCertificateModel.class).regno);
                ResCarriereModel res = new ResCarriereModel();
                res.setMessage(application == null ? Collections.<ResCarriereModel.MessageBean>emptyList() : Collections.singletonList(application));
                return res;
            }
            case "career.php": {
                String regno = text(form, "regno");
                if (students.containsKey(regno)) {
                    ResCarriereModel.MessageBean old = applications.get(regno);
                    ResCarriereModel.MessageBean application = new ResCarriereModel.MessageBean();
                    application.setJob(text(form, "job"));
                    application.setLocation(text(form, "location"));
                    application.setSalary(text(form, "salary"));
                    application.setRemark(text(form, "remark"));
                    Multipart.Upload resume = form.files.get("file");
                    application.setResume(resume != null ? store(resume) : old != null ? old.getResume() : null);
                    applications.put(regno, application);
                }
                return new ResApplyForJob();
            }
            case "student-design-show.php": {
                String regno = as(form, ReqGetStudentDesigne.class).regno;
                List<ImageDetailModel> mine = null;
                if (students.containsKey(regno)) {
                    mine = new ArrayList<>();
                    for (ImageDetailModel d : seed.designs) {
                        if (regno.equals(d.getRegno())) {
                            mine.add(d);
                        }
                    }
                }
                ResStudentDesigneListModel res = new ResStudentDesigneListModel();
                res.setData(mine);
                return res;
            }
            case "add-student-design.php": {
                String regno = text(form, "regno");
                Multipart.Upload image = form.files.get("image");
                String message;
                if (!students.containsKey(regno)) {
                    message = "Registration no not found";
                } else if (image == null || image.bytes.length == 0) {
                    message = "Please choose an image for the design";
                } else {
                    ImageDetailModel d = new ImageDetailModel();
                    d.setDid(String.valueOf(nextDid++));
                    d.setRegno(regno);
                    d.setDesignName(text(form, "title"));
                    d.setImages(store(image));
                    seed.designs.add(d);
                    message = "Design added successfully";
                }
                ResAddStudentDesigne res = new ResAddStudentDesigne();
                res.setMessage(one(message));
                return res;
            }
            case "student-design-delete.php": {
                ReqDeleteStudentDesigne req = as(form, ReqDeleteStudentDesigne.class);
                boolean found = false;
                for (Iterator<ImageDetailModel> it = seed.designs.iterator(); it.hasNext() && !found; ) {
                    ImageDetailModel d = it.next();
                    if (d.getDid().equals(req.did) && d.getRegno().equals(req.regno)) {
                        it.remove();
                        found = true;
                    }
                }
                ResStudentDesigneDeleteModel res = new ResStudentDesigneDeleteModel();
                res.setMessage(one(found ? "Design deleted successfully" : "Design not found"));
                return res;
            }
            case "e-drive.php": {
                String regno = as(form, ReqGetStudentDesigne.class).regno;
                List<ResEDeriveListModel.MessageBean> mine = null;
                if (students.containsKey(regno)) {
                    mine = new ArrayList<>();
                    for (ResEDeriveListModel.MessageBean e : seed.edrive) {
                        if (regno.equals(e.getRegNo())) {
                            mine.add(e);
                        }
                    }
                }
                ResEDeriveListModel res = new ResEDeriveListModel();
                res.setMessage(mine);
                return res;
            }
            case "add-e-drive.php": {
                String regno = text(form, "regno");
                Multipart.Upload file = form.files.get("image");
                String message;
                if (!students.containsKey(regno)) {
                    message = "Registration no not found";
                } else if (file == null || file.bytes.length == 0) {
                    message = "Please choose a file to upload";
                } else {
                    ResEDeriveListModel.MessageBean e = new ResEDeriveListModel.MessageBean();
                    e.setDid(String.valueOf(nextDid++));
                    e.setRegNo(regno);
                    e.setTitle(text(form, "title"));
                    e.setImages(store(file));
                    seed.edrive.add(e);
                    message = "File added successfully";
                }
                ResAddEdrive res = new ResAddEdrive();
                res.setMessage(one(message));
                return res;
            }
            case "e-drive-delete.php": {
                ReqDeleteStudentDesigne req = as(form, ReqDeleteStudentDesigne.class);
                boolean found = false;
                for (Iterator<ResEDeriveListModel.MessageBean> it = seed.edrive.iterator(); it.hasNext() && !found; ) {
                    ResEDeriveListModel.MessageBean e = it.next();
                    if (e.getDid().equals(req.did) && e.getRegNo().equals(req.regno)) {
                        it.remove();
                        found = true;
                    }
                }
                ResStudentDesigneDeleteModel res = new ResStudentDesigneDeleteModel();
                res.setMessage(one(found ? "File deleted successfully" : "File not found"));
                return res;
            }
            case "daywise-schedule.php": {
                Student s = students.get(as(form, ReqGetStudentDesigne.class).regno);
                List<ImageDetailModel> entries = null;
                if (s != null) {
                    Set<String> courses = new HashSet<>();
                    for (String course : s.user.getSoftware().split(",")) {
                        courses.add(course.trim().toLowerCase());
                    }
                    entries = new ArrayList<>();
                    for (Lesson l : schedule) {
                        if (courses.contains(l.course.toLowerCase())) {
                            entries.add(l.entry);
                        }
                    }
                }
                ResDayWiseScheduleModel res = new ResDayWiseScheduleModel();
                res.setMessage(entries);
                return res;
            }
            case "training-evaluation-form-show.php": {
                ReqCertificateModel req = as(form, ReqCertificateModel.class);
                ResTrainingShowModel.MessageBean stored = evaluations.get(req.regno + "\n" + req.software);
                ResTrainingShowModel res = new ResTrainingShowModel();
                res.setMessage(stored == null ? null : Collections.singletonList(stored));
                return res;
            }
            case "training-evaluation-form-insert.php": {
                ReqTrainingInsert req = as(form, ReqTrainingInsert.class);
                String key = req.regno + "\n" + req.software, message;
                if (!students.containsKey(req.regno)) {
                    message = "Registration no not found";
                } else if (evaluations.containsKey(key)) {
                    message = "The evaluation for this course was already submitted";
                } else {
                    ResTrainingShowModel.MessageBean e = new ResTrainingShowModel.MessageBean();
                    e.setTrainerName(req.trainer);
                    e.setReferenceByYou1(req.ref1);
                    e.setReferenceByYou2(req.ref2);
                    e.setConsularExplainedCourseDetails(req.f1);
                    e.setReceivedCopyOfDaywiseSchedule(req.f2);
                    e.setTrainerHasGoodKnowledgeOfCourseSubject(req.f3);
                    e.setFacultyTrainingSkillsAreEffective(req.f4);
                    e.setTrainerIsHelpfulInLab(req.f5);
                    e.setComputersAlwaysInWorkingCondition(req.f6);
                    e.setCourseMaterialsRelevantAndUseful(req.f7);
                    e.setWelfareFacilitiesAvailable(req.f8);
                    e.setAudioVisualEfficientlyUsed(req.f9);
                    e.setOverallSatisfiedWithCenter(req.f10);
                    e.setProgressToNextHigherLevelSoftware(req.f11);
                    e.setCommentsAndSuggestions(req.f13);
                    e.setExperienceWithCadDesk(req.f14);
                    evaluations.put(key, e);
                    message = "Evaluation submitted successfully";
                }
                ResTrainingInsertModel res = new ResTrainingInsertModel();
                res.setMessage(one(message));
                return res;
            }
            case "online-registration.php": {
                String name = text(form, "name");
                ResOnLineRegModel res = new ResOnLineRegModel();
                if (name.isEmpty() || text(form, "email").isEmpty() || text(form, "contact").isEmpty()) {
                    res.setData(one("Please enter your name, email and contact number"));
                } else {
                    Map<String, String> registration = new LinkedHashMap<>(form.fields);
                    Multipart.Upload photo = form.files.get("image");
                    if (photo != null && photo.bytes.length > 0) {
                        registration.put("image", store(photo));
                    }
                    registrations.add(registration);
                    res.setData(one("Thank you, " + name + ". We have received your registration and will contact you soon."));
                }
                return res;
            }
            case "apply-franchise.php": {
                ReqApplyForFranchies req = as(form, ReqApplyForFranchies.class);
                ResApplyFranchModel res = new ResApplyFranchModel();
                if (blank(req.name) || blank(req.email) || blank(req.contact)) {
                    res.setData(one("Please enter your name, email and contact number"));
                } else {
                    franchiseApplications.add(req);
                    res.setData(one("Thank you, " + req.name.trim() + ". We have received your franchise application."));
                }
                return res;
            }
            case "online-registration-get-city.php": {
                String state = as(form, ReqCertificateModel.class).country_id;
                List<ResRegOnlineCityModel.DataBean> found = new ArrayList<>();
                for (Centre c : centres) {
                    if (c.state.equals(state)) {
                        found.add(c.centre);
                    }
                }
                ResRegOnlineCityModel res = new ResRegOnlineCityModel();
                res.setData(found);
                return res;
            }
            case "gallery-views.php": {
                String gid = as(form, ReqAlbumModel.class).gid;
                List<ResGalleryModel.MessageBean> photos = new ArrayList<>();
                for (Album a : albums) {
                    if (a.cover.getGid().equals(gid)) {
                        photos.addAll(a.photos);
                    }
                }
                ResGalleryModel res = new ResGalleryModel();
                res.setMessage(photos);
                return res;
            }
            case "gallery-category.php": {
                List<ResGalleryModel.MessageBean> covers = new ArrayList<>();
                for (Album a : albums) {
                    covers.add(a.cover);
                }
                ResGalleryModel res = new ResGalleryModel();
                res.setMessage(covers);
                return res;
            }
            case "state.php": {
                ResStateModel res = new ResStateModel();
                res.setData(seed.states);
                return res;
            }
            case "city.php": {
                ResCityModel res = new ResCityModel();
                res.setData(seed.cities);
                return res;
            }
            case "courses.php": {
                ResCourseModel res = new ResCourseModel();
                res.setData(seed.courses);
                return res;
            }
            case "vacancy.php": {
                ResVacancyModel res = new ResVacancyModel();
                res.setData(seed.vacancies);
                return res;
            }
            case "students_offers.php": {
                ResOfferModel res = new ResOfferModel();
                res.setMessage(seed.offers);
                return res;
            }
            case "sliders.php": {
                ResSliderModel res = new ResSliderModel();
                res.setMessage(seed.sliders);
                return res;
            }
            default:
                return null;
        }
    }

    private Student signedIn(String regno, String password) {
        Student s = students.get(regno);
        return s != null && s.password.equals(password) ? s : null;
    }

    /** Reads the form into a request model by its field names; parts sent as the text "null" stay unset. */
    private <T> T as(Multipart form, Class<T> type) {
        JsonObject fields = new JsonObject();
        for (Map.Entry<String, String> f : form.fields.entrySet()) {
            if (!f.getValue().equals("null")) {
                fields.addProperty(f.getKey(), f.getValue());
            }
        }
        return gson.fromJson(fields, type);
    }

    private static String text(Multipart form, String name) {
        String value = form.fields.get(name);
        return value == null || value.equals("null") ? "" : value.trim();
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static List<String> one(String message) {
        return Collections.singletonList(message);
    }

    private String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : root + path;
    }

    /** Keeps an uploaded file and returns the address it is served at. */
    private String store(Multipart.Upload upload) {
        String name = upload.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        name = (nextFileId++) + "-" + (name.isEmpty() ? "file" : name);
        files.put(name, new StoredFile(contentType(name, upload.contentType), upload.bytes));
        return root + "files/" + name;
    }

    private static String contentType(String name, String sent) {
        String type = URLConnection.guessContentTypeFromName(name);
        if (type == null) {
            type = sent != null && sent.contains("/") ? sent : "application/octet-stream";
        }
        return type.startsWith("text/") && !type.contains("charset") ? type + "; charset=utf-8" : type;
    }

    /** A one-page PDF that holds the text, a line of it each line. */
    private static byte[] pdf(String text) throws IOException {
        try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            PDPage page = new PDPage();
            document.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                content.beginText();
                content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
                content.setLeading(18);
                content.newLineAtOffset(56, 720);
                for (String line : text.split("\n")) {
                    content.showText(line);
                    content.newLine();
                }
                content.endText();
            }
            document.save(out);
            return out.toByteArray();
        }
    }

    private static byte[] placeholder(String name) throws IOException {
        BufferedImage image = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f));
        g.fillRect(0, 0, 320, 200);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
