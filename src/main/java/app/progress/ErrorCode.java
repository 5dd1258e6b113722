/*
 * Pairs numeric error codes with messages and maps a code back to its constant.
 */
package app.progress;

public enum ErrorCode {

    // 定义枚举类型时，一定要定义属性的值，构造方法必须和属性配套才能成功
    FILE_NOT_FOUND(1001, "文件不存在。"),
    UNKOWN(4000, "未知异常。");

    public int code;

    public String message;

    private ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static ErrorCode fromCode(int code) {
        for (ErrorCode error : values()) {
            if (error.code == code) {
                return error;
            }
        }
        // A code with no match, for example 1234, falls back to UNKOWN (4000).
        return UNKOWN;
    }

}
