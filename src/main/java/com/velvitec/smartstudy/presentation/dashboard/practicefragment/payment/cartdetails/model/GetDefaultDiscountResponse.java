/*
 * Models a Gson-parsed reply that carries several lists at once: default discount records, payment
 * currencies, custom content modules, module payment status entries, textbook PDFs, textbooks with
 * their chapters, paper sets and question bank chapters. It also carries a success flag and two
 * device-session flags. Each list is filled from its own JSON key and stays null when that key is
 * missing. The element types are non-static inner classes, and Datum reads and writes the
 * enclosing response's logged-in-from-other-device flag, so every Datum of one response shares
 * that state.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

public class GetDefaultDiscountResponse {

    /**
     * The JSON key "PaymentDefaultDiscountMaster" fills this list of Datum records, while the key
     * "data" fills the list of PaymentDefaultDiscountMaster below, so field names and keys cross
     * over; when changing either, follow the keys rather than the field names.
     */
    @SerializedName("PaymentDefaultDiscountMaster")
    @Expose
    public List<Datum> data = null;

    @SerializedName("dataPaymentCurrency")
    @Expose
    public List<DataPaymentCurrency> dataPaymentCurrency = null;

    @SerializedName("CCSModules")
    @Expose
    public List<CCSModule> cCSModules = null;

    /**
     * Read through getPaymentDefaultDiscountMaster; each entry gives a module code, name, status
     * ID and status.
     */
    @Expose
    @SerializedName("data")
    public List<PaymentDefaultDiscountMaster> paymentDefaultDiscountMaster = null;
    /**
     * Boxed, so a missing key gives null, and unboxing it directly throws NullPointerException.
     */
    @Expose
    @SerializedName("success")
    public Boolean success;

    @Expose
    @SerializedName("data_textBookPdf")
    public List<DataTextBookPdf> dataTextBookPdf = null;

    /**
     * Each textbook element nests its own chapter list, so this one key brings in both levels.
     */
    @Expose
    @SerializedName("data_textBookMaster")
    public List<DataTextBookMaster> dataTextBookMaster = null;

    @Expose
    @SerializedName("data_papersetModels")
    public List<DataPapersetModel> dataPapersetModels = null;

    /**
     * Elements expose their show flag through a getter that turns null into false, unlike the
     * other boxed flags in this class.
     */
    @Expose
    @SerializedName("data_QuestionBankChapterList")
    public List<DataQuestionBankChapterList> dataQuestionBankChapterList = null;

    /**
     * Both device flags are primitive booleans, so a missing key leaves them false and no null
     * check is needed. Only this flag has a getter and setter on the response; the other flag is
     * read and written through Datum.
     */
    @Expose
    @SerializedName("isUserActiveOnOtherDevice")
    public boolean isUserActiveOnOtherDevice;

    @Expose
    @SerializedName("isLoggedinFromOtherDevice")
    public boolean isLogeedinFromOtherDevice;

    /**
     * Returns the Datum list filled from the "PaymentDefaultDiscountMaster" key, not from "data".
     */
    public List<Datum> getData() {
        return data;
    }

    public List<DataPapersetModel> getDataPapersetModels() {
        return dataPapersetModels;
    }

    public List<DataPaymentCurrency> getDataPaymentCurrency() {
        return dataPaymentCurrency;
    }

    public List<DataQuestionBankChapterList> getDataQuestionBankChapterList() {
        return dataQuestionBankChapterList;
    }

    public List<DataTextBookMaster> getDataTextBookMaster() {
        return dataTextBookMaster;
    }

    public List<DataTextBookPdf> getDataTextBookPdf() {
        return dataTextBookPdf;
    }

    /**
     * Returns the list filled from the "data" key.
     */
    public List<PaymentDefaultDiscountMaster> getPaymentDefaultDiscountMaster() {
        return paymentDefaultDiscountMaster;
    }

    public Boolean getSuccess() {
        return success;
    }

    public List<CCSModule> getcCSModules() {
        return cCSModules;
    }

    public boolean isUserActiveOnOtherDevice() {
        return isUserActiveOnOtherDevice;
    }

    public void setUserActiveOnOtherDevice(boolean userActiveOnOtherDevice) {
        isUserActiveOnOtherDevice = userActiveOnOtherDevice;
    }

    /**
     * ShowInAppStatus is read as an Integer here but as a Boolean in DataQuestionBankChapterList,
     * so each list's payload must use the JSON type its class expects, or parsing of the reply
     * fails.
     */
    public class CCSModule {

        @SerializedName("CustomContentSettingModuleCode")
        @Expose
        public String customContentSettingModuleCode;
        @SerializedName("CustomContentSettingModuleID")
        @Expose
        public String customContentSettingModuleID;
        @SerializedName("CustomContentSettingModuleName")
        @Expose
        public String customContentSettingModuleName;
        @SerializedName("ShowInAppStatus")
        @Expose
        public Integer showInAppStatus;

        public String getCustomContentSettingModuleCode() {
            return customContentSettingModuleCode;
        }

        public String getCustomContentSettingModuleID() {
            return customContentSettingModuleID;
        }

        public String getCustomContentSettingModuleName() {
            return customContentSettingModuleName;
        }

        /**
         * Boxed, so a module without the key returns null rather than 0.
         */
        public Integer getShowInAppStatus() {
            return showInAppStatus;
        }
    }


    public class DataPapersetModel {

        @SerializedName("PaperSetID")
        @Expose
        public String paperSetID;
        @SerializedName("PaperSetName")
        @Expose
        public String paperSetName;
        @SerializedName("IsShowAnswer")
        @Expose
        public Boolean isShowAnswer;

        public String getPaperSetID() {
            return paperSetID;
        }

        public String getPaperSetName() {
            return paperSetName;
        }

        /**
         * Returns the boxed value unchanged, so null is possible when "IsShowAnswer" is absent.
         */
        public Boolean getShowAnswer() {
            return isShowAnswer;
        }
    }

    public class DataQuestionBankChapterList {

        @SerializedName("ChapterID")
        @Expose
        public String chapterID;
        @SerializedName("ChapterName")
        @Expose
        public String chapterName;
        @SerializedName("ShowInAppStatus")
        @Expose
        public Boolean showInAppStatus;

        public String getChapterID() {
            return chapterID;
        }

        public String getChapterName() {
            return chapterName;
        }

        /**
         * Returns a primitive from a Boolean field, so a null showInAppStatus reads as false.
         */
        public boolean getShowInAppStatus() {
            return showInAppStatus != null && showInAppStatus;
        }
    }

    public class DataTextBookMaster {

        @SerializedName("TextBookID")
        @Expose
        public String textBookID;
        @SerializedName("TextBookName")
        @Expose
        public String textBookName;
        @SerializedName("IsTextbookVisible")
        @Expose
        public Boolean isTextbookVisible;
        /**
         * Null when "TextBookChapters" is absent. Each TextBookChapter in it also carries its own
         * TextBookID.
         */
        @SerializedName("TextBookChapters")
        @Expose
        public List<TextBookChapter> textBookChapters = null;

        public List<TextBookChapter> getTextBookChapters() {
            return textBookChapters;
        }

        public String getTextBookID() {
            return textBookID;
        }

        public String getTextBookName() {
            return textBookName;
        }

        /**
         * May return null, so callers using it as a condition need a null check before unboxing.
         */
        public Boolean getTextbookVisible() {
            return isTextbookVisible;
        }
    }

    public class DataTextBookPdf {

        @SerializedName("TextBookID")
        @Expose
        public String textBookID;
        @SerializedName("TextBookName")
        @Expose
        public String textBookName;
        @SerializedName("IsPDFVisible")
        @Expose
        public Boolean isPDFVisible;

        public String getTextBookID() {
            return textBookID;
        }

        public String getTextBookName() {
            return textBookName;
        }

        /**
         * Boxed visibility flag, null when "IsPDFVisible" is missing.
         */
        public Boolean getPDFVisible() {
            return isPDFVisible;
        }
    }

    /**
     * Element type of DataTextBookMaster.textBookChapters, not of a top-level list in the
     * response.
     */
    public class TextBookChapter {

        @SerializedName("ChapterTopicID")
        @Expose
        public String chapterTopicID;
        @SerializedName("ChapterTopicName")
        @Expose
        public String chapterTopicName;
        @SerializedName("ShowAnswers")
        @Expose
        public Boolean showAnswers;
        @SerializedName("TextBookID")
        @Expose
        public String textBookID;

        public String getChapterTopicID() {
            return chapterTopicID;
        }

        public String getChapterTopicName() {
            return chapterTopicName;
        }

        /**
         * Boxed, so null when "ShowAnswers" is absent.
         */
        public Boolean getShowAnswers() {
            return showAnswers;
        }

        public String getTextBookID() {
            return textBookID;
        }
    }

    /**
     * Element type of the list filled from the "data" key. moduleStatus is boxed and may be null.
     */
    public class PaymentDefaultDiscountMaster {

        @SerializedName("PaymentModuleStatusId")
        @Expose
        public String paymentModuleStatusId;
        @SerializedName("ModuleCode")
        @Expose
        public String moduleCode;
        @SerializedName("ModuleName")
        @Expose
        public String moduleName;
        @SerializedName("ModuleStatus")
        @Expose
        public Integer moduleStatus;

        public String getModuleCode() {
            return moduleCode;
        }

        public String getModuleName() {
            return moduleName;
        }

        public Integer getModuleStatus() {
            return moduleStatus;
        }

        public String getPaymentModuleStatusId() {
            return paymentModuleStatusId;
        }
    }

    /**
     * One record of the list filled from the "PaymentDefaultDiscountMaster" key. Counters such as
     * noOfSubject, samplePapers, previousPapers and questionBank are boxed Integers and stay null
     * when their keys are missing.
     */
    public class Datum {

        @SerializedName("DiscountID")
        @Expose
        public String discountID;
        @SerializedName("EntryMode")
        @Expose
        public Integer entryMode;
        /**
         * Typed as Object, so Gson by default stores whatever JSON appears: a map for an object, a
         * list for an array, a Double for any number, a String, a Boolean, or null. Callers must
         * check the runtime type before casting.
         */
        @SerializedName("FieldCollection")
        @Expose
        public Object fieldCollection;
        @SerializedName("CreatedBy")
        @Expose
        public String createdBy;
        /**
         * Also typed as Object, with the same runtime-type rule as fieldCollection.
         */
        @SerializedName("CreatedByName")
        @Expose
        public Object createdByName;
        @SerializedName("CreatedDateTime")
        @Expose
        public String createdDateTime;
        @SerializedName("UpdatedBy")
        @Expose
        public String updatedBy;
        @SerializedName("UpdatedByName")
        @Expose
        public Object updatedByName;
        @SerializedName("UpdatedDateTime")
        @Expose
        public String updatedDateTime;
        @SerializedName("Status")
        @Expose
        public Integer status;
        @SerializedName("NoOfSubject")
        @Expose
        public Integer noOfSubject;
        @SerializedName("SamplePapers")
        @Expose
        public Integer samplePapers;
        @SerializedName("PreviousPapers")
        @Expose
        public Integer previousPapers;
        @SerializedName("QuestionBank")
        @Expose
        public Integer questionBank;
        @SerializedName("PatternAnalysis")
        @Expose
        public Integer patternAnalysis;
        @SerializedName("IsDefaultMessage")
        @Expose
        public Integer isDefaultMessage;
        @SerializedName("DefaultMessage")
        @Expose
        public String defaultMessage;
        @SerializedName("Details")
        @Expose
        public String details;
        @SerializedName("SystemDateTime")
        @Expose
        public String systemDateTime;
        @SerializedName("SystemDateTimeFormat")
        @Expose
        public String systemDateTimeFormat;
        @SerializedName("TableName")
        @Expose
        public String tableName;

        public String getCreatedBy() {
            return createdBy;
        }

        public Object getCreatedByName() {
            return createdByName;
        }

        public String getCreatedDateTime() {
            return createdDateTime;
        }

        public String getDefaultMessage() {
            return defaultMessage;
        }

        public String getDetails() {
            return details;
        }

        public String getDiscountID() {
            return discountID;
        }

        public Integer getEntryMode() {
            return entryMode;
        }

        public Object getFieldCollection() {
            return fieldCollection;
        }

        public Integer getIsDefaultMessage() {
            return isDefaultMessage;
        }

        public Integer getNoOfSubject() {
            return noOfSubject;
        }

        public Integer getPatternAnalysis() {
            return patternAnalysis;
        }

        public Integer getPreviousPapers() {
            return previousPapers;
        }

        public Integer getQuestionBank() {
            return questionBank;
        }

        public Integer getSamplePapers() {
            return samplePapers;
        }

        public Integer getStatus() {
            return status;
        }

        public String getSystemDateTime() {
            return systemDateTime;
        }

        public String getSystemDateTimeFormat() {
            return systemDateTimeFormat;
        }

        public String getTableName() {
            return tableName;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public Object getUpdatedByName() {
            return updatedByName;
        }

        public String getUpdatedDateTime() {
            return updatedDateTime;
        }

        // Reads the enclosing response's flag; false when there is no enclosing instance
        public boolean isLogeedinFromOtherDevice() {
            // The flag lives on the enclosing response, so every Datum of one response returns the
            // same value, and a missing key leaves it false.
            return GetDefaultDiscountResponse.this != null
                    && GetDefaultDiscountResponse.this.isLogeedinFromOtherDevice;
        }

        // Writes the enclosing response's flag
        public void setLogeedinFromOtherDevice(boolean logeedinFromOtherDevice) {
            // A write through any one Datum changes the flag for the response and for every other
            // Datum in it. With no enclosing instance, the call does nothing.
            if (GetDefaultDiscountResponse.this != null) {
                GetDefaultDiscountResponse.this.isLogeedinFromOtherDevice = logeedinFromOtherDevice;
            }
        }
    }

    /**
     * Holds maintenance and support contact settings mapped from their JSON keys.
     */
    public class LstSetting {

        @SerializedName("IsMaintenance")
        @Expose
        public Boolean isMaintenance;
        @SerializedName("MaintenanceDescription")
        @Expose
        public String maintenanceDescription;
        @SerializedName("SupportWhatsapp")
        @Expose
        public String supportWhatsapp;
        @SerializedName("SupportEmail")
        @Expose
        public String supportEmail;

        /**
         * Boxed, so this can return null when "IsMaintenance" is absent; check it for null before
         * using it as a condition.
         */
        public Boolean getMaintenance() {
            return isMaintenance;
        }

        public String getMaintenanceDescription() {
            return maintenanceDescription;
        }

        public String getSupportEmail() {
            return supportEmail;
        }

        public String getSupportWhatsapp() {
            return supportWhatsapp;
        }
    }

    /**
     * One entry of the "dataPaymentCurrency" list, holding a currency ID, name and code. Like
     * Datum, it also carries audit fields, Object-typed name fields and a boxed status.
     */
    public class DataPaymentCurrency {

        @SerializedName("CurrencyID")
        @Expose
        public String currencyID;
        @SerializedName("EntryMode")
        @Expose
        public Integer entryMode;
        /**
         * Typed as Object, like Datum.fieldCollection, so its runtime type depends on the JSON
         * value.
         */
        @SerializedName("FieldCollection")
        @Expose
        public Object fieldCollection;
        @SerializedName("CreatedBy")
        @Expose
        public String createdBy;
        @SerializedName("CreatedByName")
        @Expose
        public Object createdByName;
        @SerializedName("CreatedDateTime")
        @Expose
        public String createdDateTime;
        @SerializedName("UpdatedBy")
        @Expose
        public String updatedBy;
        @SerializedName("UpdatedByName")
        @Expose
        public Object updatedByName;
        @SerializedName("UpdatedDateTime")
        @Expose
        public String updatedDateTime;
        /**
         * Boxed status, null when the key is absent.
         */
        @SerializedName("Status")
        @Expose
        public Integer status;
        @SerializedName("Name")
        @Expose
        public String name;
        @SerializedName("Code")
        @Expose
        public String code;
        @SerializedName("SystemDateTime")
        @Expose
        public String systemDateTime;
        @SerializedName("SystemDateTimeFormat")
        @Expose
        public String systemDateTimeFormat;
        @SerializedName("TableName")
        @Expose
        public String tableName;

        public String getCode() {
            return code;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public Object getCreatedByName() {
            return createdByName;
        }

        public String getCreatedDateTime() {
            return createdDateTime;
        }

        public String getCurrencyID() {
            return currencyID;
        }

        public Integer getEntryMode() {
            return entryMode;
        }

        public Object getFieldCollection() {
            return fieldCollection;
        }

        public String getName() {
            return name;
        }

        public Integer getStatus() {
            return status;
        }

        public String getSystemDateTime() {
            return systemDateTime;
        }

        public String getSystemDateTimeFormat() {
            return systemDateTimeFormat;
        }

        public String getTableName() {
            return tableName;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public Object getUpdatedByName() {
            return updatedByName;
        }

        public String getUpdatedDateTime() {
            return updatedDateTime;
        }
    }
}
