/*
 * Turns a bitmap into positioned text boxes and passes the text on for translation. recognize
 * either uploads a base64 JPEG to the online ImageOCRecognizer or runs the HMS ML Kit local
 * analyzer. Both asynchronous success paths end in processOcrRegions or processMlBlocks. These
 * group lines per region or block into OCRResultBeans through groupLines or groupTextLines and
 * isSameLine. buildText then flattens each bean to one sentence, shrinks its text size to fit and
 * pads its box, and requestTranslation hands everything to PapagoTranslator. The recognizedTexts
 * list is recreated at the start of each processing pass and later drained by takeTranslateBeans.
 * A second recognition that finishes before the list is drained therefore replaces the first one's
 * sentences.
 */
package app.ocr.translate;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;

import app.ocr.ipc.callback.LifecycleCallback;
import app.ocr.util.DisplayHelper;
import app.ocr.util.FileUtil;
import app.ocr.util.LogUtils;

import cn.jaldenex.ocr.bean.OCRResultBean;
import cn.jaldenex.ocr.bean.OcrTranslateBean;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.text.MLLocalTextSetting;
import com.huawei.hms.mlsdk.text.MLText;
import com.huawei.hms.mlsdk.text.MLTextAnalyzer;
import com.youdao.ocr.online.ImageOCRecognizer;
import com.youdao.ocr.online.Line;
import com.youdao.ocr.online.OCRListener;
import com.youdao.ocr.online.OCRParameters;
import com.youdao.ocr.online.OCRResult;
import com.youdao.ocr.online.OcrErrorCode;
import com.youdao.ocr.online.RecognizeLanguage;
import com.youdao.ocr.online.Rect_Line;
import com.youdao.ocr.online.Region;
import com.youdao.sdk.app.EncryptHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OcrRecognizer {
    /**
     * Volatile for the double-checked locking in getInstance(), so other threads never see a
     * partly built recognizer.
     */
    public static volatile OcrRecognizer instance;

    /**
     * Static, but assigned in the constructor as 3 dp converted to pixels. It stays 0 until an
     * instance exists, and buildText adds it around every box.
     */
    public static int padding;

    public final static String TAG = "goto";

    /**
     * DisplayHelper must already be usable here, because the padding conversion runs during
     * construction.
     */
    public OcrRecognizer() {
        padding = DisplayHelper.getInstance().dpToPx(3);
    }

    public final static OcrRecognizer getInstance() {
        if (instance == null) {
            synchronized (OcrRecognizer.class) {
                if (instance == null)
                    instance = new OcrRecognizer();
            }
        }
        return instance;
    }

    /**
     * Converts a line height in bitmap pixels to dp by dividing by densityDpi/160, then converts
     * that with toSp. Example: 48 px at 480 dpi gives ydpi 3, which gives 16 dp before toSp. A
     * densityDpi of 0 makes the float division yield Infinity or NaN instead of throwing.
     */
    private float calcTextSize(int lineHeight, int densityDpi) {
        float ydpi = densityDpi / 160f;
        float textHeight = lineHeight / ydpi;
        return DisplayHelper.getInstance().toSp(textHeight);
    }

    /**
     * Approximates one visual row's width by measuring only the first length/lineCount characters.
     * For example, 30 characters with lineCount 3 measures the first 10. A lineCount of 0 throws
     * ArithmeticException from the integer division; buildText catches it and keeps the size
     * unchanged.
     */
    private float measureTextWidth(float textSize, String text, int lineCount) {
        String firstLine = text.substring(0, text.length() / lineCount);
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        return paint.measureText(firstLine);
    }

    private void recognizeOnline(String path, Bitmap bitmap, int densityDpi, LifecycleCallback lifecycleCallback) {
        OCRParameters ocrParameters = new OCRParameters.Builder()
                .source("cc")
                .timeout(100000)
                .lanType(RecognizeLanguage.AUTO.getCode())
                .build();

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // Starts at full quality; the loop below only lowers it when the base64 text is too long.
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        byte[] binaryData = os.toByteArray();
        String base64Data = EncryptHelper.getBase64(binaryData);

        // Lower the JPEG quality until the encoded image is small enough
        while (base64Data.length() > 1468006.4) {
            quality -= 10;
            // Each retry re-encodes the original bitmap at the new quality, so losses from earlier
            // passes do not compound.
            os = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
            binaryData = os.toByteArray();
            base64Data = EncryptHelper.getBase64(binaryData);
        }

        LogUtils.logAll("hhhhh", "YD-识别中");

        // Returns at once. On success the result goes through forwardResult to processOcrRegions.
        // On error, a present lifecycleCallback gets onStop; otherwise reportError drops the
        // path's pending request.
        ImageOCRecognizer.getInstance(ocrParameters).recognize(
                base64Data,
                new OCRListener() {
                    @Override
                    public void onResult(OCRResult ocrResult, String s) {
                        LogUtils.logAll("hhhhh", "YD-识别成功");
                        forwardResult(OcrRecognizer.this, path, ocrResult,
                                bitmap, densityDpi, lifecycleCallback);
                    }

                    @Override
                    public void onError(OcrErrorCode ocrErrorCode) {
                        LogUtils.logAll("hhhhh", "YD-识别失败 = " + ocrErrorCode.getCode());
                        if (lifecycleCallback != null) {
                            lifecycleCallback.onStop();
                        } else {
                            reportError(path);
                        }
                    }
                });
    }

    public void init(Application application) {
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Static bridge that lets the anonymous listener reach the private processOcrRegions on the
     * given instance.
     */
    public static void forwardResult(OcrRecognizer recognizer, String imagePath, OCRResult ocrResult, Bitmap bitmap, int densityDpi, LifecycleCallback lifecycleCallback) {
        recognizer.processOcrRegions(imagePath, ocrResult, bitmap, densityDpi, lifecycleCallback);
    }

    /**
     * onlineType true selects the online recognizer and false the local ML Kit analyzer. Either
     * way the work finishes later in asynchronous callbacks, not before this method returns.
     */
    public void recognize(String path,
                           Bitmap bitmap,
                           int densityDpi,
                           boolean onlineType,
                           LifecycleCallback lifecycleCallback) {
        LogUtils.logAll(TAG, "parseBitmap", "start-type = " + onlineType);
        if (onlineType) {
            recognizeOnline(path, bitmap, densityDpi, lifecycleCallback);
        } else {
            recognizeWithMlKit(path, bitmap, densityDpi, lifecycleCallback);
        }
    }

    /**
     * Holds one flattened sentence per bean, in the same order as the sourceBeans list built
     * alongside it. The list is replaced at the start of each processing pass, passed to
     * PapagoTranslator, and cleared by takeTranslateBeans.
     */
    public List<String> recognizedTexts;

    private void processOcrRegions(String imagePath, OCRResult ocrResult, Bitmap bitmap, int densityDpi, LifecycleCallback lifecycleCallback) {
        List<OCRResultBean> originalTextBeans = new ArrayList<>();
        StringBuffer goingToTranslate = new StringBuffer();
        recognizedTexts = new ArrayList<>();
        List<Region> regions = ocrResult.getRegions();
        for (int i = 0; i < regions.size(); i++) {
            Region region = regions.get(i);
            region.getBoundingBox();
            List<Line> lines = region.getLines();
            // Regions without lines are skipped. groupLines given an empty list would return a
            // list holding a single null bean, and buildText would then fail on it.
            if (lines.size() >= 1) {
                List<OCRResultBean> ocrResultBeans = groupLines(lines, densityDpi);
                goingToTranslate.append(buildText(ocrResultBeans, originalTextBeans, bitmap));
            }
        }
        String imageText = goingToTranslate.toString();
        LogUtils.logAll(TAG, "hhhhh-translate11 = " + imageText, "----length = " + imageText.length());

        // Called even when no region produced text, in which case imageText is the empty string.
        requestTranslation(imagePath, bitmap, imageText, originalTextBeans, lifecycleCallback);
    }

    private void recognizeWithMlKit(String path, Bitmap bitmap, int densityDpi, LifecycleCallback lifecycleCallback) {
        // Local analyzer set to OCR mode 1 and the Korean language code.
        MLLocalTextSetting setting = new MLLocalTextSetting.Factory()
                .setOCRMode(1)
                .setLanguage("ko").create();
        MLTextAnalyzer localAnalyzer = MLAnalyzerFactory.getInstance().getLocalTextAnalyzer(setting);
        MLFrame frame = MLFrame.fromBitmap(bitmap);
        Task<MLText> task = localAnalyzer.asyncAnalyseFrame(frame);
        // Both this listener and the success listener stop the analyzer, so it is released
        // whichever way the task ends. An IOException from stop is only printed.
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                try {
                    if (localAnalyzer != null) {
                        localAnalyzer.stop();
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                LogUtils.logAll(getTag(), "parseBitmap", "failed");
                if (lifecycleCallback != null) {
                    lifecycleCallback.onStop();
                } else {
                    reportError(path);
                }
            }
        });
        task.addOnSuccessListener(new OnSuccessListener<MLText>() {
            @Override
            public void onSuccess(MLText mlText) {
                try {
                    if (localAnalyzer != null) {
                        localAnalyzer.stop();
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                LogUtils.logAll(getTag(), "parseBitmap", "end success");
                // Processing continues even if stopping the analyzer threw, since that exception
                // is caught above.
                forwardBlocks(OcrRecognizer.this, path, mlText.getBlocks(),
                        bitmap, densityDpi, lifecycleCallback);
            }
        });
    }

    /**
     * Walks the lines in order and keeps one open bean. A line that isSameLine accepts is merged
     * into that bean's union box; any other line closes the bean and opens a new one. Only the
     * open bean is compared, so a line that fits an earlier, closed bean still starts a new group.
     */
    private List<OCRResultBean> groupLines(List<Line> lines, int densityDpi) {
        OCRResultBean ocrResultBean = null;
        List<OCRResultBean> ocrResultBeans = new ArrayList<>();
        for (Line line : lines) {
            LogUtils.logAll("jjjj", "1111-text = " + line.getText());
            // The box takes left and top from the left-top corner, right from the right-top x and
            // bottom from the right-bottom y.
            Rect_Line rectLine = line.getBoundingBox();
            Rect rect = new Rect();

            rect.left = rectLine.getLeftTop().x;
            rect.top = rectLine.getLeftTop().y;
            rect.right = rectLine.getRightTop().x;
            rect.bottom = rectLine.getRightBottom().y;

            if (ocrResultBean == null) {
                ocrResultBean = new OCRResultBean();
                ocrResultBean.text = line.getText();
                ocrResultBean.left = rect.left = rectLine.getLeftTop().x;
                ocrResultBean.top = rect.top = rectLine.getLeftTop().y;
                ocrResultBean.right = rect.right = rectLine.getRightTop().x;
                ocrResultBean.bottom = rect.bottom = rectLine.getRightBottom().y;
                ocrResultBean.textSize = calcTextSize(rect.height(), densityDpi);
            } else if (isSameLine(ocrResultBean, rect, densityDpi, maxLineGap)) {
                ocrResultBean.left = Math.min(rect.left, ocrResultBean.left);
                ocrResultBean.right = Math.max(rect.right, ocrResultBean.right);
                ocrResultBean.top = Math.min(rect.top, ocrResultBean.top);
                ocrResultBean.bottom = Math.max(rect.bottom, ocrResultBean.bottom);
                ocrResultBean.text = ocrResultBean.text + " " + line.getText();
                ocrResultBean.textSize = Math.min(ocrResultBean.textSize, calcTextSize(rect.height(), densityDpi));
                ocrResultBean.lineCount++;
            } else {
                ocrResultBeans.add(ocrResultBean);
                ocrResultBean = new OCRResultBean();
                fillBean(ocrResultBean, rect, line.getText(), densityDpi);
            }
        }
        // Adds the last open bean. With an empty input this adds null, which is why both callers
        // skip empty line lists.
        ocrResultBeans.add(ocrResultBean);
        return ocrResultBeans;
    }

    /**
     * Same grouping as groupLines, but for ML Kit lines, whose getBorder already returns a Rect.
     */
    private List<OCRResultBean> groupTextLines(List<MLText.TextLine> textLineList, int densityDpi) {
        List<OCRResultBean> ocrResultBeans = new ArrayList<>();
        OCRResultBean ocrResultBean = null;
        for (MLText.TextLine textLine : textLineList) {
            LogUtils.logAll("jjjj", "1111-text = " + textLine.getStringValue());
            Rect rect = textLine.getBorder();
            if (ocrResultBean == null) {
                ocrResultBean = new OCRResultBean();
                ocrResultBean.text = textLine.getStringValue();
                ocrResultBean.textSize = calcTextSize(rect.height(), densityDpi);
                ocrResultBean.left = rect.left;
                ocrResultBean.top = rect.top;
                ocrResultBean.right = rect.right;
                ocrResultBean.bottom = rect.bottom;
            } else if (isSameLine(ocrResultBean, rect, densityDpi, maxLineGap)) {
                ocrResultBean.left = Math.min(rect.left, ocrResultBean.left);
                ocrResultBean.right = Math.max(rect.right, ocrResultBean.right);
                ocrResultBean.top = Math.min(rect.top, ocrResultBean.top);
                ocrResultBean.bottom = Math.max(rect.bottom, ocrResultBean.bottom);
                ocrResultBean.text = ocrResultBean.text + " " + textLine.getStringValue();
                ocrResultBean.textSize = Math.min(ocrResultBean.textSize, calcTextSize(rect.height(), densityDpi));
                ocrResultBean.lineCount++;
            } else {
                ocrResultBeans.add(ocrResultBean);
                ocrResultBean = new OCRResultBean();
                fillBean(ocrResultBean, textLine.getBorder(), textLine.getStringValue(), densityDpi);
            }
        }
        ocrResultBeans.add(ocrResultBean);
        return ocrResultBeans;
    }

    /**
     * Sets text, size and box only; lineCount is left untouched.
     */
    private void fillBean(OCRResultBean ocrResultBean, Rect rect, String stringValue, int densityDpi) {
        ocrResultBean.text = stringValue;
        ocrResultBean.textSize = calcTextSize(rect.height(), densityDpi);
        ocrResultBean.left = rect.left;
        ocrResultBean.top = rect.top;
        ocrResultBean.right = rect.right;
        ocrResultBean.bottom = rect.bottom;
    }

    /**
     * Slack in the units of the box coordinates. isSameLine adds it to the open bean's right and
     * bottom edges only.
     */
    public static final int maxLineGap = 15;

    // Two boxes belong together when they overlap (allowing a gap) and have similar text sizes
    private boolean isSameLine(OCRResultBean ocrResultBean, Rect rect, int densityDpi, int maxLineGap) {
        LogUtils.logAll("jjjj", "11 src- = " + ocrResultBean.left + "," + ocrResultBean.top + "," + ocrResultBean.right + "," + ocrResultBean.bottom);
        LogUtils.logAll("jjjj", "22 dest- = " + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom);
        float srcLeft = ocrResultBean.left;
        float srcTop = ocrResultBean.top;
        float srcRight = ocrResultBean.right;
        float srcBottom = ocrResultBean.bottom;

        float destLeft = rect.left;
        float destTop = rect.top;
        float destRight = rect.right;
        float destBottom = rect.bottom;

        float commonLeft = Math.max(srcLeft, destLeft);
        float commonTop = Math.max(srcTop, destTop);
        float commonRight = Math.min(srcRight + maxLineGap, destRight);
        float commonBottom = Math.min(srcBottom + maxLineGap, destBottom);

        if (commonLeft >= commonRight || commonTop >= commonBottom) {
            return false;
        }

        float srcTextSize = ocrResultBean.textSize;
        float destTextSize = calcTextSize(rect.height(), densityDpi);
        LogUtils.logAll("jjjj", "srcTextSize = " + srcTextSize + ",destTextSize = " + destTextSize);
        // Sizes differing by 20 or more (in calcTextSize units) keep the line in a separate group,
        // even when the boxes overlap.
        if (Math.abs(srcTextSize - destTextSize) >= 20f) {
            return false;
        }

        return true;
    }

    private void processMlBlocks(String imagePath, List<MLText.Block> blocks, Bitmap bitmap, int densityDpi, LifecycleCallback lifecycleCallback) {
        List<OCRResultBean> originalTextBeans = new ArrayList<>();
        LogUtils.logAll(TAG, "block size = " + blocks.size());
        StringBuffer goingToTranslate = new StringBuffer();
        recognizedTexts = new ArrayList<>();
        for (int itemID = 0; itemID < blocks.size(); itemID++) {
            MLText.Block block = blocks.get(itemID);
            String blockText = block.getStringValue();
            block.getBorder();
            List<MLText.TextLine> textLines = block.getContents();
            // Blocks whose text is at most one character, or that have no lines, are skipped; the
            // second check also protects groupTextLines from an empty list.
            if (blockText.length() > 1
                    && block.getContents().size() >= 1) {
                List<OCRResultBean> ocrResultBeans = groupTextLines(textLines, densityDpi);
                goingToTranslate.append(buildText(ocrResultBeans, originalTextBeans, bitmap));
            }
        }

        String imageText = goingToTranslate.toString();
        requestTranslation(imagePath, bitmap, imageText, originalTextBeans, lifecycleCallback);
    }

    /**
     * With a callback, onStart always runs first, and translation is skipped when isReady is false
     * afterwards. recognizedTexts then keeps this pass's sentences. Without a callback the text
     * goes straight to PapagoTranslator, and any exception here is reported through reportError
     * for the path.
     */
    private void requestTranslation(String imageRequestPath, Bitmap bitmap, String translationData, List<OCRResultBean> sourceBeans, LifecycleCallback lifecycleCallback) {
        if (lifecycleCallback != null) {
            lifecycleCallback.onStart();

            if (!lifecycleCallback.isReady()) {
                return;
            }
        }

        try {
            PapagoTranslator papagoTranslator = PapagoTranslator.getInstance();
            papagoTranslator.startTranslate(
                    imageRequestPath,
                    bitmap,
                    translationData,
                    recognizedTexts,
                    sourceBeans);
        } catch (Exception e) {
            e.printStackTrace();
            reportError(imageRequestPath);
        }
    }

    /**
     * For each bean, this appends one sentence to both recognizedTexts and the returned text,
     * adjusts the bean's size and box in place, and appends the bean to originalTextBeans. That
     * keeps the two lists index-aligned.
     */
    private String buildText(List<OCRResultBean> ocrResultBeans, List<OCRResultBean> originalTextBeans, Bitmap bitmap) {
        String text = "";
        for (OCRResultBean ocrResultBean : ocrResultBeans) {
            // Flatten each recognized block into a single line of text
            String sentence = ocrResultBean.text.replace(";", ", ").replace(".\n", "; ").replace("\n", " ");
            sentence = sentence + "\n";
            recognizedTexts.add(sentence);
            text += sentence;
            try {
                float textSize = ocrResultBean.textSize;
                float textWidth = measureTextWidth(textSize, ocrResultBean.text, ocrResultBean.lineCount);
                // Shrinks the size in proportion to the box when one estimated row is too wide.
                // Example: size 20, measured width 300 and box width 240 give 20*240/300 = 16. The
                // measure uses the unflattened text.
                if (textWidth > ocrResultBean.right - ocrResultBean.left) {
                    ocrResultBean.textSize = textSize * (ocrResultBean.right - ocrResultBean.left) / textWidth;
                }
            } catch (Exception e) {

            }
            // Left and top are moved out by padding but clamped at 0. Right and bottom grow
            // freely, limited only by the width and height caps below.
            ocrResultBean.left = ocrResultBean.left - padding > 0 ? ocrResultBean.left - padding : 0;
            ocrResultBean.top = ocrResultBean.top - padding > 0 ? ocrResultBean.top - padding : 0;
            ocrResultBean.right = ocrResultBean.right + padding;
            ocrResultBean.bottom = ocrResultBean.bottom + padding;

            // Caps the box width and height at the bitmap's, measured from the padded left and top
            // edges.
            if (ocrResultBean.right - ocrResultBean.left > bitmap.getWidth()) {
                ocrResultBean.right = bitmap.getWidth() + ocrResultBean.left;
            }
            if (ocrResultBean.bottom - ocrResultBean.top > bitmap.getHeight()) {
                ocrResultBean.bottom = bitmap.getHeight() + ocrResultBean.top;
            }

            LogUtils.logAll("jjjj", "2222-t = " + ocrResultBean.text + ",size = " + ocrResultBean.textSize);
            originalTextBeans.add(ocrResultBean);
        }
        return text;
    }

    /**
     * Names the file after the current time in milliseconds inside FileUtil's OCR directory.
     * Returns its absolute path, or "" when any step throws.
     */
    public String saveBitmapToFile(Bitmap bitmap) {
        String path = "";
        try {
            File file = new File(FileUtil.getOcrDir(), String.format("%s.png", System.currentTimeMillis()));
            FileOutputStream fileOs = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOs);
            path = file.getAbsolutePath();
            fileOs.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Static bridge used by the ML Kit success listener to reach the private processMlBlocks.
     */
    public static void forwardBlocks(OcrRecognizer recognizer, String imageRequestPath,
                                     List<MLText.Block> blocks, Bitmap bitmap, int densityDpi,
                                     LifecycleCallback lifecycleCallback) {
        recognizer.processMlBlocks(imageRequestPath, blocks, bitmap, densityDpi, lifecycleCallback);
    }

    /**
     * Builds one bean per stored sentence with 1-based string ids in list order, then clears the
     * list. A second call without a new recognition returns an empty list.
     */
    public List<OcrTranslateBean> takeTranslateBeans() {
        List<OcrTranslateBean> result = new ArrayList<>();
        if (recognizedTexts != null && recognizedTexts.size() > 0) {
            for (int i = 0; i < recognizedTexts.size(); i++) {
                OcrTranslateBean ocrTranslateBean = new OcrTranslateBean();
                ocrTranslateBean.textId = String.valueOf(i + 1);
                ocrTranslateBean.oriText = recognizedTexts.get(i);
                result.add(ocrTranslateBean);
            }
            // clear;
            recognizedTexts.clear();
        }
        return result;
    }

    public void updateConfig(String path) {
        OcrCacheManager.getInstance().enableOcr(path);
    }

    public void saveText(String path) {
        OcrCacheManager.getInstance().disableOcr(path);
    }

    public void reportError(String path) {
        // Removes the path's pending entry through OcrCacheManager's static removeRequest on the
        // shared manager.
        OcrCacheManager.removeRequest(OcrCacheManager.getInstance(), path);
    }

    /**
     * Reports ready only when the shared OcrCacheManager holds nothing.
     */
    public boolean isReady() {
        return OcrCacheManager.getInstance().isEmpty();
    }
}
