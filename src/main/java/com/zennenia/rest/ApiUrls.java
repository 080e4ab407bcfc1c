/*
 * Holds the server addresses that the REST layer calls. Each one is made by appending a script
 * name to BASE_URL_MAIN, so changing the base constant moves every endpoint together. All values
 * are compile-time constants, so Java copies the finished strings into any class that reads them.
 */
package com.zennenia.rest;

/**
 * URL's for calling the rest APIs
 */
public class ApiUrls {
    /**
     * Must end with a slash, because every endpoint appends its script name directly. Without it,
     * the last folder name and the script name such as login.php would run together.
     */
    public static final String BASE_URL_MAIN = "https://training-portal.example/android-api/"; // Main server
    public static final String LOG_IN = BASE_URL_MAIN + "login.php";
    public static final String DASHBOARD = BASE_URL_MAIN + "dashboard.php";
    /**
     * Registration uses REG_CITY_ONLINE below, which points to a separate script. The two are not
     * interchangeable.
     */
    public static final String REG_CITY = BASE_URL_MAIN + "city.php";
    public static final String PROFILE = BASE_URL_MAIN + "profile.php";
    public static final String FEE_DETAIL_RECORD = BASE_URL_MAIN + "fee-details-all-record.php";
    public static final String CHANGE_PASSWORD = BASE_URL_MAIN + "change-password.php";
    public static final String FORGOT_PASSWORD = BASE_URL_MAIN + "forget-password.php";
    public static final String CERTIFICATE = BASE_URL_MAIN + "certificate.php";
    /**
     * APPLY_FOR_JOB also resolves to career.php, so both names reach the same script. Editing one
     * constant does not change the other.
     */
    public static final String CARRIER = BASE_URL_MAIN + "career.php";
    public static final String SHOW_CARRIER = BASE_URL_MAIN + "career-show.php ";
    public static final String SLIDER = BASE_URL_MAIN + "sliders.php";
    public static final String STATE = BASE_URL_MAIN + "state.php";
    public static final String CATAGORY_GALLERY = BASE_URL_MAIN + "gallery-category.php";
    public static final String DAY_WISE_SCHEDULE = BASE_URL_MAIN + "daywise-schedule.php";
    public static final String SHOW_STUDENT_DESIGNE = BASE_URL_MAIN + "student-design-show.php";
    public static final String GET_EDRIVE = BASE_URL_MAIN + "e-drive.php";
    public static final String ADD_STUDENT_DESIGNE = BASE_URL_MAIN + "add-student-design.php";
    public static final String APPLY_FOR_JOB = BASE_URL_MAIN + "career.php";
    public static final String ONLINE_REGISTRATION = BASE_URL_MAIN + "online-registration.php";
    public static final String ADD_E_DRIVE = BASE_URL_MAIN + "add-e-drive.php";
    public static final String TRAINING_EVALUATION_SHOW = BASE_URL_MAIN + "training-evaluation-form-show.php";
    public static final String TRAINING_EVALUATION_INSERT = BASE_URL_MAIN + "training-evaluation-form-insert.php";
    public static final String DELETE_STUDENT_DESIGNE = BASE_URL_MAIN + "student-design-delete.php";
    public static final String DELETE_E_DRIVE = BASE_URL_MAIN + "e-drive-delete.php";
    public static final String COURSE = BASE_URL_MAIN + "courses.php";
    /**
     * Points to a different script from APPLY_FOR_FRANCHIES, even though the names are almost the
     * same.
     */
    public static final String APPLY_FRANCHIES = BASE_URL_MAIN + "apply-franchise.php";
    public static final String APPLY_FOR_FRANCHIES = BASE_URL_MAIN + "franchise.php";
    public static final String SHOW_ALBUM = BASE_URL_MAIN + "gallery-views.php";
    public static final String OFFER = BASE_URL_MAIN + "students_offers.php";
    public static final String VACANCY = BASE_URL_MAIN + "vacancy.php";
    /**
     * Used for city lookups during online registration, apart from REG_CITY.
     */
    public static final String REG_CITY_ONLINE = BASE_URL_MAIN + "online-registration-get-city.php";


}
