/*
 * Compose content lambda that captures every argument of AlbumScreen, including the navigator,
 * path, koalaEnabled flag, the view models and the navigation callback. On invoke it renders
 * AlbumScreen with the given Composer. The change mask is derived from the captured $changed
 * value.
 */
package app.home;

import androidx.navigation.NavHostController;

import app.event.CameraViewModel;
import app.event.EventViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import album.AlbumComposables;

public final class ScreenFactory implements Function2 {
    public final int $changed;
    public final boolean $koalaEnabled;
    public final NavHostController $navigator;
    public final String $path;
    public final HomeViewModel $viewModel;
    public final CameraViewModel $cameraViewModel;
    public final app.album.CameraViewModel $effectViewModel;
    public final EventViewModel $effectTemplateViewModel;
    public final Function1 $onNavigateFromPdf;

    public ScreenFactory(NavHostController navigator, String path, boolean z, HomeViewModel homeViewModel, CameraViewModel cameraViewModel, app.album.CameraViewModel albumViewModel, EventViewModel eventViewModel, Function1 onNavigate, int i3) {
        this.$navigator = navigator;
        this.$path = path;
        this.$koalaEnabled = z;
        this.$viewModel = homeViewModel;
        this.$cameraViewModel = cameraViewModel;
        this.$effectViewModel = albumViewModel;
        this.$effectTemplateViewModel = eventViewModel;
        this.$onNavigateFromPdf = onNavigate;
        this.$changed = i3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        // $changed has its lowest bit set before updateChangedFlags processes it; the incoming
        // Integer argument is only dereferenced and otherwise ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        AlbumComposables.AlbumScreen(this.$navigator, this.$path, this.$koalaEnabled, this.$viewModel, this.$cameraViewModel, this.$effectViewModel, this.$effectTemplateViewModel, this.$onNavigateFromPdf, composer, changed);
        return Unit.INSTANCE;
    }
}
