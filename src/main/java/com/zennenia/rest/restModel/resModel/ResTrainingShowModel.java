package com.zennenia.rest.restModel.resModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for a training feedback response. The list under the "message" key holds one
 * MessageBean per entry and stays null when that key is absent.
 */
public class ResTrainingShowModel {

    private List<MessageBean> message;

    public List<MessageBean> getMessage() {
        return message;
    }

    public void setMessage(List<MessageBean> message) {
        this.message = message;
    }

    /**
     * Each field binds to a JSON key that is the full question or label text. Gson matches the key
     * exactly, including spaces, case and punctuation. A key that differs by one character leaves
     * the field null rather than raising an error. Gson reads the fields directly, so the accessor
     * names below play no part in the mapping, and a field can be renamed as long as its
     * annotation is kept.
     */
    public static class MessageBean {

        /**
         * Every answer is held as a String, ratings included, so any numeric reading of a value is
         * up to the caller.
         */
        @SerializedName("Trainer Name")
        private String trainerName;
        @SerializedName("Experience with CAD DESK")
        private String experienceWithCadDesk;
        /**
         * The annotation text is matched verbatim, so wording such as "Consular" here and "provide
         * to me" below must not be altered in the key.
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
        @SerializedName("There are adequate welfare facilities available (water/toilet/waiting zone etc.)")
        private String welfareFacilitiesAvailable;
        /**
         * This key ends with a period, unlike its neighbours, and dropping it stops the field from
         * binding.
         */
        @SerializedName("Audio-visual (LED/Projector) were efficiently used in training.")
        private String audioVisualEfficientlyUsed;
        @SerializedName("Overall I am satisfied with the CADDESK center")
        private String overallSatisfiedWithCenter;
        @SerializedName("I will progress to the next higher level software with the CADDESK")
        private String progressToNextHigherLevelSoftware;
        @SerializedName("Reference by you 1")
        private String referenceByYou1;
        @SerializedName("Reference by you 2")
        private String referenceByYou2;
        @SerializedName("Comments and Suggestions")
        private String commentsAndSuggestions;

        /**
         * Callers must use the accessor names exactly as written, numeric suffixes included. Each
         * getter and setter pair touches only its own field, even where the name and the field
         * differ in wording; for example, get_$ExperienceWithCADDESK24 at the end returns
         * experienceWithCadDesk.
         */
        public String get_$TrainerName39() {
            return trainerName;
        }

        public void set_$TrainerName39(String trainerName) {
            this.trainerName = trainerName;
        }

        public String get_$ReferenceByYou1204() {
            return referenceByYou1;
        }

        public void set_$ReferenceByYou1204(String referenceByYou1) {
            this.referenceByYou1 = referenceByYou1;
        }

        public String get_$ReferenceByYou27() {
            return referenceByYou2;
        }

        public void set_$ReferenceByYou27(String referenceByYou2) {
            this.referenceByYou2 = referenceByYou2;
        }

        public String get_$ConsularExplainedCompleteCourseDetailsDurationAndTrainingMethodology314() {
            return consularExplainedCourseDetails;
        }

        public void set_$ConsularExplainedCompleteCourseDetailsDurationAndTrainingMethodology314(String consularExplainedCourseDetails) {
            this.consularExplainedCourseDetails = consularExplainedCourseDetails;
        }

        public String get_$IHaveReceivedACopyOfTheCADDESKDaywiseScheduleAndStudentID174() {
            return receivedCopyOfDaywiseSchedule;
        }

        public void set_$IHaveReceivedACopyOfTheCADDESKDaywiseScheduleAndStudentID174(String receivedCopyOfDaywiseSchedule) {
            this.receivedCopyOfDaywiseSchedule = receivedCopyOfDaywiseSchedule;
        }

        public String get_$MyTrainerHasAGoodKnowledgeOfTheCourseSubject299() {
            return trainerHasGoodKnowledgeOfCourseSubject;
        }

        public void set_$MyTrainerHasAGoodKnowledgeOfTheCourseSubject299(String trainerHasGoodKnowledgeOfCourseSubject) {
            this.trainerHasGoodKnowledgeOfCourseSubject = trainerHasGoodKnowledgeOfCourseSubject;
        }

        public String get_$MyFacultyTrainingSkillsAreEffective250() {
            return facultyTrainingSkillsAreEffective;
        }

        public void set_$MyFacultyTrainingSkillsAreEffective250(String facultyTrainingSkillsAreEffective) {
            this.facultyTrainingSkillsAreEffective = facultyTrainingSkillsAreEffective;
        }

        public String get_$MyTrainerIsHelpfulAndProvidesGoodAssistanceInLab120() {
            return trainerIsHelpfulInLab;
        }

        public void set_$MyTrainerIsHelpfulAndProvidesGoodAssistanceInLab120(String trainerIsHelpfulInLab) {
            this.trainerIsHelpfulInLab = trainerIsHelpfulInLab;
        }

        public String get_$ComputersWereAlwaysInWorkingCondition217() {
            return computersAlwaysInWorkingCondition;
        }

        public void set_$ComputersWereAlwaysInWorkingCondition217(String computersAlwaysInWorkingCondition) {
            this.computersAlwaysInWorkingCondition = computersAlwaysInWorkingCondition;
        }

        public String get_$TheCourseMaterialsProvideToMeIsRelevantAndUseful35() {
            return courseMaterialsRelevantAndUseful;
        }

        public void set_$TheCourseMaterialsProvideToMeIsRelevantAndUseful35(String courseMaterialsRelevantAndUseful) {
            this.courseMaterialsRelevantAndUseful = courseMaterialsRelevantAndUseful;
        }

        public String get_$ThereAreAdequateWelfareFacilitiesAvailableWaterToiletWaitingZoneEtc141() {
            return welfareFacilitiesAvailable;
        }

        public void set_$ThereAreAdequateWelfareFacilitiesAvailableWaterToiletWaitingZoneEtc141(String welfareFacilitiesAvailable) {
            this.welfareFacilitiesAvailable = welfareFacilitiesAvailable;
        }

        public String get_$AudiovisualLEDProjectorWereEfficientlyUsedInTraining240() {
            return audioVisualEfficientlyUsed;
        }

        public void set_$AudiovisualLEDProjectorWereEfficientlyUsedInTraining240(String audioVisualEfficientlyUsed) {
            this.audioVisualEfficientlyUsed = audioVisualEfficientlyUsed;
        }

        public String get_$OverallIAmSatisfiedWithTheCADDESKCenter98() {
            return overallSatisfiedWithCenter;
        }

        public void set_$OverallIAmSatisfiedWithTheCADDESKCenter98(String overallSatisfiedWithCenter) {
            this.overallSatisfiedWithCenter = overallSatisfiedWithCenter;
        }

        public String get_$IWillProgressToTheNextHigherLevelSoftwareWithTheCADDESK83() {
            return progressToNextHigherLevelSoftware;
        }

        public void set_$IWillProgressToTheNextHigherLevelSoftwareWithTheCADDESK83(String progressToNextHigherLevelSoftware) {
            this.progressToNextHigherLevelSoftware = progressToNextHigherLevelSoftware;
        }

        public String get_$CommentsAndSuggestions140() {
            return commentsAndSuggestions;
        }

        public void set_$CommentsAndSuggestions140(String commentsAndSuggestions) {
            this.commentsAndSuggestions = commentsAndSuggestions;
        }

        public String get_$ExperienceWithCADDESK24() {
            return experienceWithCadDesk;
        }

        public void set_$ExperienceWithCADDESK24(String experienceWithCadDesk) {
            this.experienceWithCadDesk = experienceWithCadDesk;
        }
    }
}
