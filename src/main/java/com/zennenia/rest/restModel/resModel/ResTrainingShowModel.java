/*
 * Models a server reply that carries a list of training feedback records, each a fixed set of
 * answers held as strings. Gson fills the fields reflectively: each @SerializedName holds the
 * exact JSON key, here the full question sentence with its spaces and punctuation, so a key that
 * differs by even one character leaves that field null. The Java field names only serve the
 * getters and setters, because Gson reads and writes the fields directly and does not call these
 * accessors. No value is checked or converted after parsing.
 */
package com.zennenia.rest.restModel.resModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResTrainingShowModel {

    /**
     * Bound to the JSON key "message"; stays null when the reply lacks that key, while an empty
     * JSON array gives an empty list, so callers must handle both before iterating.
     */
    private List<MessageBean> message;

    public List<MessageBean> getMessage() {
        return message;
    }

    public void setMessage(List<MessageBean> message) {
        this.message = message;
    }

    /**
     * One feedback record; being static it can be created without an outer ResTrainingShowModel
     * instance, and every property is a String whatever kind of answer it holds.
     */
    public static class MessageBean {

        /**
         * Keys may contain spaces, which is why each field needs an explicit serialized name
         * instead of relying on the field name.
         */
        @SerializedName("Trainer Name")
        private String trainerName;
        @SerializedName("Experience with CAD DESK")
        private String experienceWithCadDesk;
        /**
         * The key is matched verbatim, spelling included; renaming the field is harmless, but
         * editing this string breaks the mapping to the incoming JSON.
         */
        @SerializedName("Consular explained complete course details, duration and training methodology")
        private String consularExplainedCourseDetails;
        @SerializedName("I have received a copy of the CADDESK Day-wise schedule and student ID")
        private String receivedCopyOfDaywiseSchedule;
        @SerializedName("My trainer has a good knowledge of the course subject")
        private String trainerHasGoodKnowledgeOfCourseSubject;
        @SerializedName("My faculty training skills are effective")
        private String facultyTrainingSkillsAreEffective;
        @SerializedName("My trainer is helpful and provides good assistance in lab")
        private String trainerIsHelpfulInLab;
        @SerializedName("Computers were always in working condition")
        private String computersAlwaysInWorkingCondition;
        @SerializedName("The course materials provide to me is relevant and useful")
        private String courseMaterialsRelevantAndUseful;
        /**
         * Parentheses, the slash-separated list and the closing "etc." are all part of the key
         * text and must match exactly.
         */
        @SerializedName("There are adequate welfare facilities available (water/toilet/waiting zone etc.)")
        private String welfareFacilitiesAvailable;
        /**
         * The trailing period belongs to the key; dropping it would leave
         * audioVisualEfficientlyUsed null on every parse.
         */
        @SerializedName("Audio-visual (LED/Projector) were efficiently used in training.")
        private String audioVisualEfficientlyUsed;
        @SerializedName("Overall I am satisfied with the CADDESK center")
        private String overallSatisfiedWithCenter;
        @SerializedName("I will progress to the next higher level software with the CADDESK")
        private String progressToNextHigherLevelSoftware;
        /**
         * The two reference entries arrive as separate keys rather than as an array, so a third
         * reference would need another field and key here.
         */
        @SerializedName("Reference by you 1")
        private String referenceByYou1;
        @SerializedName("Reference by you 2")
        private String referenceByYou2;
        /**
         * Free-text answer; like the rated questions it is a plain String, with no length limit or
         * trimming applied here.
         */
        @SerializedName("Comments and Suggestions")
        private String commentsAndSuggestions;

        /**
         * Accessors only expose the parsed values; they do not follow the field order, which
         * matters to neither Gson nor callers.
         */
        public String getTrainerName() {
            return trainerName;
        }

        public void setTrainerName(String trainerName) {
            this.trainerName = trainerName;
        }

        public String getReferenceByYou1() {
            return referenceByYou1;
        }

        public void setReferenceByYou1(String referenceByYou1) {
            this.referenceByYou1 = referenceByYou1;
        }

        public String getReferenceByYou2() {
            return referenceByYou2;
        }

        public void setReferenceByYou2(String referenceByYou2) {
            this.referenceByYou2 = referenceByYou2;
        }

        public String getConsularExplainedCourseDetails() {
            return consularExplainedCourseDetails;
        }

        public void setConsularExplainedCourseDetails(String consularExplainedCourseDetails) {
            this.consularExplainedCourseDetails = consularExplainedCourseDetails;
        }

        public String getReceivedCopyOfDaywiseSchedule() {
            return receivedCopyOfDaywiseSchedule;
        }

        public void setReceivedCopyOfDaywiseSchedule(String receivedCopyOfDaywiseSchedule) {
            this.receivedCopyOfDaywiseSchedule = receivedCopyOfDaywiseSchedule;
        }

        public String getTrainerHasGoodKnowledgeOfCourseSubject() {
            return trainerHasGoodKnowledgeOfCourseSubject;
        }

        public void setTrainerHasGoodKnowledgeOfCourseSubject(String trainerHasGoodKnowledgeOfCourseSubject) {
            this.trainerHasGoodKnowledgeOfCourseSubject = trainerHasGoodKnowledgeOfCourseSubject;
        }

        public String getFacultyTrainingSkillsAreEffective() {
            return facultyTrainingSkillsAreEffective;
        }

        public void setFacultyTrainingSkillsAreEffective(String facultyTrainingSkillsAreEffective) {
            this.facultyTrainingSkillsAreEffective = facultyTrainingSkillsAreEffective;
        }

        public String getTrainerIsHelpfulInLab() {
            return trainerIsHelpfulInLab;
        }

        public void setTrainerIsHelpfulInLab(String trainerIsHelpfulInLab) {
            this.trainerIsHelpfulInLab = trainerIsHelpfulInLab;
        }

        public String getComputersAlwaysInWorkingCondition() {
            return computersAlwaysInWorkingCondition;
        }

        public void setComputersAlwaysInWorkingCondition(String computersAlwaysInWorkingCondition) {
            this.computersAlwaysInWorkingCondition = computersAlwaysInWorkingCondition;
        }

        public String getCourseMaterialsRelevantAndUseful() {
            return courseMaterialsRelevantAndUseful;
        }

        public void setCourseMaterialsRelevantAndUseful(String courseMaterialsRelevantAndUseful) {
            this.courseMaterialsRelevantAndUseful = courseMaterialsRelevantAndUseful;
        }

        public String getWelfareFacilitiesAvailable() {
            return welfareFacilitiesAvailable;
        }

        public void setWelfareFacilitiesAvailable(String welfareFacilitiesAvailable) {
            this.welfareFacilitiesAvailable = welfareFacilitiesAvailable;
        }

        public String getAudioVisualEfficientlyUsed() {
            return audioVisualEfficientlyUsed;
        }

        public void setAudioVisualEfficientlyUsed(String audioVisualEfficientlyUsed) {
            this.audioVisualEfficientlyUsed = audioVisualEfficientlyUsed;
        }

        public String getOverallSatisfiedWithCenter() {
            return overallSatisfiedWithCenter;
        }

        public void setOverallSatisfiedWithCenter(String overallSatisfiedWithCenter) {
            this.overallSatisfiedWithCenter = overallSatisfiedWithCenter;
        }

        public String getProgressToNextHigherLevelSoftware() {
            return progressToNextHigherLevelSoftware;
        }

        public void setProgressToNextHigherLevelSoftware(String progressToNextHigherLevelSoftware) {
            this.progressToNextHigherLevelSoftware = progressToNextHigherLevelSoftware;
        }

        public String getCommentsAndSuggestions() {
            return commentsAndSuggestions;
        }

        public void setCommentsAndSuggestions(String commentsAndSuggestions) {
            this.commentsAndSuggestions = commentsAndSuggestions;
        }

        public String getExperienceWithCadDesk() {
            return experienceWithCadDesk;
        }

        public void setExperienceWithCadDesk(String experienceWithCadDesk) {
            this.experienceWithCadDesk = experienceWithCadDesk;
        }
    }
}
