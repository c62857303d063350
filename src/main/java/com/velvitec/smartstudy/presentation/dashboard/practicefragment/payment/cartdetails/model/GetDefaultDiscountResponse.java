package com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model;

import exam.support.Alias;
import exam.support.annotations.Serialized;

import java.util.List;

/**
 * One reply type carries many unrelated lists, each mapped from its own key. Any list whose key is
 * missing stays null rather than empty, so every getter result needs a null check.
 */
public class GetDefaultDiscountResponse {

    /**
     * The Datum list is read from "PaymentDefaultDiscountMaster", while the
     * PaymentDefaultDiscountMaster list below is read from "data". The field names and the JSON
     * keys are crossed, so go by the alias when mapping a key.
     */
    @Alias("PaymentDefaultDiscountMaster")
    @Serialized
    public List<Datum> data = null;

    @Alias("dataPaymentCurrency")
    @Serialized
    public List<DataPaymentCurrency> dataPaymentCurrency = null;

    @Alias("CCSModules")
    @Serialized
    public List<CCSModule> cCSModules = null;

    @Serialized
    @Alias("data")
    public List<PaymentDefaultDiscountMaster> paymentDefaultDiscountMaster = null;
    @Serialized
    @Alias("success")
    public Boolean success;

    @Serialized
    @Alias("data_textBookPdf")
    public List<DataTextBookPdf> dataTextBookPdf = null;

    @Serialized
    @Alias("data_textBookMaster")
    public List<DataTextBookMaster> dataTextBookMaster = null;

    @Serialized
    @Alias("data_papersetModels")
    public List<DataPapersetModel> dataPapersetModels = null;

    @Serialized
    @Alias("data_QuestionBankChapterList")
    public List<DataQuestionBankChapterList> dataQuestionBankChapterList = null;

    /**
     * Primitive flags, so a reply without these keys reads as false rather than null.
     */
    @Serialized
    @Alias("isUserActiveOnOtherDevice")
    public boolean isUserActiveOnOtherDevice;

    /**
     * The misspelled name is the field name itself. The accessors in Datum refer to it, so
     * renaming it means changing them too.
     */
    @Serialized
    @Alias("isLoggedinFromOtherDevice")
    public boolean isLogeedinFromOtherDevice;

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
     * Like the other nested types, this is a non-static inner class, so creating it needs an
     * enclosing GetDefaultDiscountResponse instance.
     */
    public class CCSModule {

        @Alias("CustomContentSettingModuleCode")
        @Serialized
        public String customContentSettingModuleCode;
        @Alias("CustomContentSettingModuleID")
        @Serialized
        public String customContentSettingModuleID;
        @Alias("CustomContentSettingModuleName")
        @Serialized
        public String customContentSettingModuleName;
        @Alias("ShowInAppStatus")
        @Serialized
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

        public Integer getShowInAppStatus() {
            return showInAppStatus;
        }
    }


    public class DataPapersetModel {

        @Alias("PaperSetID")
        @Serialized
        public String paperSetID;
        @Alias("PaperSetName")
        @Serialized
        public String paperSetName;
        @Alias("IsShowAnswer")
        @Serialized
        public Boolean isShowAnswer;

        public String getPaperSetID() {
            return paperSetID;
        }

        public String getPaperSetName() {
            return paperSetName;
        }

        public Boolean getShowAnswer() {
            return isShowAnswer;
        }
    }

    public class DataQuestionBankChapterList {

        @Alias("ChapterID")
        @Serialized
        public String chapterID;
        @Alias("ChapterName")
        @Serialized
        public String chapterName;
        @Alias("ShowInAppStatus")
        @Serialized
        public Boolean showInAppStatus;

        public String getChapterID() {
            return chapterID;
        }

        public String getChapterName() {
            return chapterName;
        }

        /**
         * Returns a primitive from a Boolean field, so a null showInAppStatus throws a
         * NullPointerException on unboxing here instead of returning false.
         */
        public boolean getShowInAppStatus() {
            return showInAppStatus;
        }
    }

    public class DataTextBookMaster {

        @Alias("TextBookID")
        @Serialized
        public String textBookID;
        @Alias("TextBookName")
        @Serialized
        public String textBookName;
        @Alias("IsTextbookVisible")
        @Serialized
        public Boolean isTextbookVisible;
        /**
         * Chapters arrive nested inside each textbook, and the list stays null when the key is
         * absent.
         */
        @Alias("TextBookChapters")
        @Serialized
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

        public Boolean getTextbookVisible() {
            return isTextbookVisible;
        }
    }

    public class DataTextBookPdf {

        @Alias("TextBookID")
        @Serialized
        public String textBookID;
        @Alias("TextBookName")
        @Serialized
        public String textBookName;
        @Alias("IsPDFVisible")
        @Serialized
        public Boolean isPDFVisible;

        public String getTextBookID() {
            return textBookID;
        }

        public String getTextBookName() {
            return textBookName;
        }

        public Boolean getPDFVisible() {
            return isPDFVisible;
        }
    }

    public class TextBookChapter {

        @Alias("ChapterTopicID")
        @Serialized
        public String chapterTopicID;
        @Alias("ChapterTopicName")
        @Serialized
        public String chapterTopicName;
        @Alias("ShowAnswers")
        @Serialized
        public Boolean showAnswers;
        @Alias("TextBookID")
        @Serialized
        public String textBookID;

        public String getChapterTopicID() {
            return chapterTopicID;
        }

        public String getChapterTopicName() {
            return chapterTopicName;
        }

        public Boolean getShowAnswers() {
            return showAnswers;
        }

        public String getTextBookID() {
            return textBookID;
        }
    }

    public class PaymentDefaultDiscountMaster {

        @Alias("PaymentModuleStatusId")
        @Serialized
        public String paymentModuleStatusId;
        @Alias("ModuleCode")
        @Serialized
        public String moduleCode;
        @Alias("ModuleName")
        @Serialized
        public String moduleName;
        @Alias("ModuleStatus")
        @Serialized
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
     * Besides its own fields, Datum exposes the enclosing response's login flag through the outer
     * instance (see below).
     */
    public class Datum {

        @Alias("DiscountID")
        @Serialized
        public String discountID;
        @Alias("EntryMode")
        @Serialized
        public Integer entryMode;
        /**
         * Left as Object because the shape of this value is not fixed here; callers must check its
         * runtime type before casting.
         */
        @Alias("FieldCollection")
        @Serialized
        public Object fieldCollection;
        @Alias("CreatedBy")
        @Serialized
        public String createdBy;
        @Alias("CreatedByName")
        @Serialized
        public Object createdByName;
        @Alias("CreatedDateTime")
        @Serialized
        public String createdDateTime;
        @Alias("UpdatedBy")
        @Serialized
        public String updatedBy;
        @Alias("UpdatedByName")
        @Serialized
        public Object updatedByName;
        @Alias("UpdatedDateTime")
        @Serialized
        public String updatedDateTime;
        @Alias("Status")
        @Serialized
        public Integer status;
        @Alias("NoOfSubject")
        @Serialized
        public Integer noOfSubject;
        @Alias("SamplePapers")
        @Serialized
        public Integer samplePapers;
        @Alias("PreviousPapers")
        @Serialized
        public Integer previousPapers;
        @Alias("QuestionBank")
        @Serialized
        public Integer questionBank;
        @Alias("PatternAnalysis")
        @Serialized
        public Integer patternAnalysis;
        @Alias("IsDefaultMessage")
        @Serialized
        public Integer isDefaultMessage;
        @Alias("DefaultMessage")
        @Serialized
        public String defaultMessage;
        @Alias("Details")
        @Serialized
        public String details;
        @Alias("SystemDateTime")
        @Serialized
        public String systemDateTime;
        @Alias("SystemDateTimeFormat")
        @Serialized
        public String systemDateTimeFormat;
        @Alias("TableName")
        @Serialized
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

        // Reads the enclosing response's flag
        public boolean isLogeedinFromOtherDevice() {
            return GetDefaultDiscountResponse.this.isLogeedinFromOtherDevice;
        }

        // Writes the enclosing response's flag
        public void setLogeedinFromOtherDevice(boolean logeedinFromOtherDevice) {
            GetDefaultDiscountResponse.this.isLogeedinFromOtherDevice = logeedinFromOtherDevice;
        }
    }

    /**
     * No field in the enclosing response refers to this type, so the response mapping never fills
     * it in.
     */
    public class LstSetting {

        @Alias("IsMaintenance")
        @Serialized
        public Boolean isMaintenance;
        @Alias("MaintenanceDescription")
        @Serialized
        public String maintenanceDescription;
        @Alias("SupportWhatsapp")
        @Serialized
        public String supportWhatsapp;
        @Alias("SupportEmail")
        @Serialized
        public String supportEmail;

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
     * Same audit fields as Datum (entry mode, created/updated info, table name), but no accessors
     * to the outer response's flags.
     */
    public class DataPaymentCurrency {

        @Alias("CurrencyID")
        @Serialized
        public String currencyID;
        @Alias("EntryMode")
        @Serialized
        public Integer entryMode;
        @Alias("FieldCollection")
        @Serialized
        public Object fieldCollection;
        @Alias("CreatedBy")
        @Serialized
        public String createdBy;
        @Alias("CreatedByName")
        @Serialized
        public Object createdByName;
        @Alias("CreatedDateTime")
        @Serialized
        public String createdDateTime;
        @Alias("UpdatedBy")
        @Serialized
        public String updatedBy;
        @Alias("UpdatedByName")
        @Serialized
        public Object updatedByName;
        @Alias("UpdatedDateTime")
        @Serialized
        public String updatedDateTime;
        @Alias("Status")
        @Serialized
        public Integer status;
        @Alias("Name")
        @Serialized
        public String name;
        @Alias("Code")
        @Serialized
        public String code;
        @Alias("SystemDateTime")
        @Serialized
        public String systemDateTime;
        @Alias("SystemDateTimeFormat")
        @Serialized
        public String systemDateTimeFormat;
        @Alias("TableName")
        @Serialized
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
