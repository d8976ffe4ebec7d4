/*
 * Carries an integer event code plus up to five optional payload slots of one shared type T.
 * Events are posted through the event bus and read back by receivers such as MainActivity. Each
 * constructor sets the code and then fills the slots in the order data, record, source,
 * sourceData, recordData, stopping at the last argument given; the remaining slots stay null.
 * Setters can change any slot after construction.
 */
package wp.sp.problemcatcher.entity;

public class EventBean<T> {


    /**
     * Receivers branch on this code. SubjectsInfoActivity posts Config.EventCode.notifi, and
     * MainActivity finishes when it gets it.
     */
    private int eventCode;
    /**
     * Primary payload. It stays null when the single-argument constructor is used, as
     * SubjectsInfoActivity does for notifi.
     */
    private T data;
    /**
     * All slots share type T, so mixed payloads need a common supertype such as Object, as in
     * MainActivity's EventBean<Object> handler.
     */
    private T record;
    private T source;
    private T sourceData;
    private T recordData;

    public EventBean(int eventCode) {
        this.eventCode = eventCode;
    }

    public EventBean(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public EventBean(int eventCode, T data, T record) {
        this.eventCode = eventCode;
        this.data = data;
        this.record = record;
    }

    public EventBean(int eventCode, T data, T record, T source) {
        this.eventCode = eventCode;
        this.data = data;
        this.record = record;
        this.source = source;
    }

    public EventBean(int eventCode, T data, T record, T source, T sourceData) {
        this.eventCode = eventCode;
        this.data = data;
        this.record = record;
        this.source = source;
        this.sourceData = sourceData;
    }

    /**
     * Only this constructor sets recordData; the shorter constructors leave it null until
     * setRecordData is called.
     */
    public EventBean(int eventCode, T data, T record, T source, T sourceData, T recordData) {
        this.eventCode = eventCode;
        this.data = data;
        this.record = record;
        this.source = source;
        this.sourceData = sourceData;
        this.recordData = recordData;
    }

    public T getRecordData() {
        return recordData;
    }

    public void setRecordData(T recordData) {
        this.recordData = recordData;
    }


    public T getSourceData() {
        return sourceData;
    }

    public void setSourceData(T sourceData) {
        this.sourceData = sourceData;
    }

    public T getSource() {
        return source;
    }

    public void setSource(T source) {
        this.source = source;
    }


    public T getRecord() {
        return record;
    }

    public void setRecord(T record) {
        this.record = record;
    }


    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }


    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

}
