package cn.jaldenex.res;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import app.dialog.MessageDialog;
import app.dialog.RegionDialog;
import app.dialog.TaskDialog;
import app.binding.ViewBinder;
import app.game.list2.ManagerFragment;
import app.setting.ui.DownByWifiFragment;
import app.speed.list.GameSpeedListFragment;
import app.video.fragment.GameVideoListFragment;
import app.ui.binding.CommentGameItemBinding;
import app.ui.binding.ContainerBinding2;
import app.ui.binding.DlgKeyboardBinding;
import app.ui.binding.DrawerPageBinding;
import app.ui.binding.FaceItemBinding;
import app.ui.binding.GameCardBinding3;
import app.ui.binding.GameDetailBottomBinding;
import app.ui.binding.GameDetailCommentUserBinding;
import app.ui.binding.GameDownloadItemBinding10;
import app.ui.binding.GameDownloadItemBinding3;
import app.ui.binding.GameDownloadSimpleBinding;
import app.ui.binding.GameItemBinding5;
import app.ui.binding.GameListItemBinding;
import app.ui.binding.GameSpeedRecommendBinding;
import app.ui.binding.HomeBottomBinding;
import app.ui.binding.LoginPhoneBinding;
import app.ui.binding.PagerBarBinding;
import app.ui.binding.PointViewBinding;
import app.ui.binding.UserManagerHeaderItemBinding;
import app.ui.binding.VerificationCodeBinding;
import app.ui.binding.VideoPlayBinding;
import case_.try_.final_.dialog.DeleteDialog;
import case_.try_.final_.dialog.InstallModeDialog;
import case_.try_.final_.dialog.NoticeDialog;
import case_.try_.final_.dialog.RemindConfirmDialog;
import case_.try_.final_.dialog.ServiceChoiceDialog;
import case_.try_.final_.dialog.SpeedModeDialog;
import case_.try_.final_.dialog.SpeedSelectDialog;
import case_.try_.final_.dialog.UpdateDialog;
import case_.try_.final_.dialogs.ConfirmDialog;
import cn.jaldenex.PhoneHost;
import case_.try_.final_.dialogs.TipDialog;
import ken.android.view.FindView;
import ken.android.view.ViewClick;

/**
 * Layouts against the code that binds them: each binding class inflates its own layout and finds
 * every view it names, and the dialogs' binders registered in ViewBinder fill every @FindView field.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BindingInflateTest {

    static final Class<?>[] BINDINGS = {
            CommentGameItemBinding.class, ContainerBinding2.class, DlgKeyboardBinding.class,
            DrawerPageBinding.class, FaceItemBinding.class, GameCardBinding3.class,
            GameDetailBottomBinding.class, GameDetailCommentUserBinding.class, GameDownloadItemBinding10.class,
            GameDownloadItemBinding3.class, GameDownloadSimpleBinding.class, GameItemBinding5.class,
            GameListItemBinding.class, GameSpeedRecommendBinding.class, HomeBottomBinding.class,
            LoginPhoneBinding.class, PagerBarBinding.class, PointViewBinding.class,
            UserManagerHeaderItemBinding.class, VerificationCodeBinding.class, VideoPlayBinding.class,
    };

    @Test
    public void bindingsAndBindersFindEveryViewTheyName() throws Exception {
        // The application binds its VPN service as it starts: PhoneHost hands it the binder.
        PhoneHost.start().stop();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);
        for (Class<?> type : BINDINGS) {
            Object binding = type.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
            assertNonNullFields(type.getSimpleName(), binding, false);
        }

        Dialog[] dialogs = {new TipDialog(activity), new ConfirmDialog(activity), new MessageDialog(activity),
                new RegionDialog(activity), new TaskDialog(activity),
                // Dialogs whose code casts each view it finds: the layout holds views of those types.
                new case_.try_.final_.dialog.ConfirmDialog(activity), new DeleteDialog(activity), new InstallModeDialog(activity),
                new NoticeDialog(activity), new RemindConfirmDialog(activity), new ServiceChoiceDialog(activity, "", ""),
                new SpeedModeDialog(activity), new SpeedSelectDialog(activity, ""), new UpdateDialog(activity)};
        for (Dialog dialog : dialogs) {
            dialog.show();
            assertTrue(dialog.getClass().getName(), dialog.isShowing());
            assertNonNullFields(dialog.getClass().getName(), dialog, true);
            assertClicksWired(dialog, dialog.getWindow().getDecorView());
            dialog.dismiss();
        }
        // Pages whose clicks the code names by raw id: each id is a view of the page's layout that its binder wires.
        Object[] pages = {new DownByWifiFragment(), new ManagerFragment(), new GameVideoListFragment(), new GameSpeedListFragment()};
        for (Object page : pages) {
            View root = inflater.inflate((Integer) page.getClass().getMethod("getLayoutId").invoke(page), parent, false);
            ViewBinder.getInstance().bind(page, root);
            assertClicksWired(page, root);
        }
    }

    /** Every @ViewClick id of the object's methods is a view of root with a click listener. */
    static void assertClicksWired(Object object, View root) {
        for (Class<?> type = object.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (java.lang.reflect.Method method : type.getDeclaredMethods()) {
                ViewClick click = method.getAnnotation(ViewClick.class);
                for (int id : click == null ? new int[0] : click.value()) {
                    View view = root.findViewById(id);
                    assertTrue(type.getSimpleName() + "." + method.getName(), view != null && view.hasOnClickListeners());
                }
            }
        }
    }

    /** Every public instance field (or only the @FindView ones) of the object is set. */
    static void assertNonNullFields(String name, Object object, boolean findViewOnly) throws Exception {
        for (Class<?> type = object.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                boolean wanted = findViewOnly ? field.isAnnotationPresent(FindView.class)
                        : Modifier.isPublic(field.getModifiers()) && !Modifier.isStatic(field.getModifiers());
                if (wanted) {
                    field.setAccessible(true);
                    assertNotNull(name + "." + field.getName(), field.get(object));
                }
            }
        }
    }
}
