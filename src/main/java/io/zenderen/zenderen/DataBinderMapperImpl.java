/*
 * Maps a layout resource id to a binding over an already inflated root view, through one static
 * switch. Every case constructs a new binding, so nothing is cached and two calls on one root
 * yield two bindings. A layout with no case here makes the call throw, so each newly bound layout
 * needs its own entry.
 */
package io.zenderen.zenderen;

import android.view.View;

import app.bindings.AlbumDetailBinding;
import app.databinding.AgreementDialogBinding;
import app.databinding.AlbumEditRowBinding;
import app.databinding.AlbumTrackRowBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.ConsentDialogBinding;
import app.databinding.GuideDialogBinding;
import app.databinding.ItemAlbumBinding;
import app.databinding.ItemAlbumGridBinding;
import app.databinding.ItemBinding;
import app.databinding.ListItemAlbumPromoBinding;
import app.databinding.MyAlbumListBinding;
import app.databinding.MyAlbumRowBinding;
import app.databinding.PlayRowBinding;
import app.databinding.PlayerBinding;
import app.databinding.PlayerVideoBinding;
import app.databinding.PlaylistRowBinding;
import app.databinding.PopupBinding;
import app.databinding.PopupDialogBinding;
import app.databinding.QrResultBinding;
import app.databinding.SheetBinding;
import app.databinding.TrackListBinding;
import binding.PlaylistFragmentB;
import binding.ViewModelHolderC;
import bindings.ArchiveDetailBinding;
import bindings.ArchiveEditBinding;
import bindings.ArchiveTagSelectBinding;
import bindings.ArchiveUploadBinding;
import bindings.DrawerContentBinding;
import bindings.FragmentAlbumRegisterBinding;
import bindings.FragmentAllArtistArchiveBinding;
import bindings.FragmentArchiveListBinding;
import bindings.FragmentArchivePickListBinding;
import bindings.FragmentArchiveSubListBinding;
import bindings.FragmentBinding;
import bindings.FragmentJoin02Binding;
import bindings.FragmentLibraryListBinding;
import bindings.FragmentLoginBindingImpl;
import bindings.FragmentMemberAlbumBinding;
import bindings.FragmentMemberBookmarkBinding;
import bindings.GuideBinding;
import bindings.GuidePopupBinding;
import bindings.HeaderBinding;
import bindings.ListItemBinding;
import bindings.ListLayoutBinding;
import bindings.ShopMenuBinding;
import bindings.ToolbarBinding;
import bindings.TrackRowBinding;
import bindings.VoiceBookItemBinding;
import databinding.AlbumCardBinding;
import databinding.AlbumHiddenBinding;
import databinding.AlbumListBinding;
import databinding.AlbumRegisterBinding;
import databinding.AppinfoBinding;
import databinding.ArtistItemBinding;
import databinding.BlankBinding;
import databinding.CameraBinding;
import databinding.CardEntryBinding;
import databinding.CardViewBinding;
import databinding.DeviceManageBinding;
import databinding.FaqBinding;
import databinding.FullscreenAudioPlayerBinding;
import databinding.GalleryImageBinding;
import databinding.GridItemBinding;
import databinding.InquiryBinding;
import databinding.InquiryCategoryBinding;
import databinding.InquiryDetailBinding;
import databinding.InquiryOldBinding;
import databinding.IntroBinding;
import databinding.ItemBannerBinding;
import databinding.ItemBannerPagerBinding;
import databinding.ItemOptionBinding;
import databinding.ItemShopBinding;
import databinding.ItemSimpleBinding;
import databinding.ItemTitledImageBinding;
import databinding.Join01BindingImpl;
import databinding.MemberPushBinding;
import databinding.MemberQuitBindingImpl;
import databinding.MyAlbumBinding;
import databinding.MyAlbumDetailBinding;
import databinding.MyAlbumEditBinding;
import databinding.MyPageBinding;
import databinding.NoticeBinding;
import databinding.OfflineAlbumDetailBinding;
import databinding.OfflineAlbumListBinding;
import databinding.OfflinePlayerAudioBinding;
import databinding.PlaylistBinding;
import databinding.QrScanBinding;
import databinding.RegisterSerialBinding;
import databinding.ResetPassword02Binding;
import databinding.ResetPassword03Binding;
import databinding.ResetPasswordBinding;
import databinding.ScanFailedBinding;
import databinding.SettingBinding;
import databinding.ShopCategoryProductBinding;
import databinding.ShopMainBinding;
import databinding.TextItemBinding;

/** The data binding compiler's mapper: the binding class built for each inflated layout. */
public final class DataBinderMapperImpl {
    /**
     * Private, so the class is never instantiated and getDataBinder is the only way in.
     */
    private DataBinderMapperImpl() {
    }

    /**
     * root must be the view inflated from layoutId. Only root reaches the binding constructor, so
     * a mismatched pair is not detected in this method.
     */
    public static androidx.databinding.ViewDataBinding getDataBinder(View root, int layoutId) {
        switch (layoutId) {
            // Cases are sorted by layout name. Layout and class names often differ, as with
            // ac_main_layout and FragmentBinding, so look a binding up here rather than guessing
            // it from the layout name.
            case R.layout.ac_main_layout:
                return new FragmentBinding(root);
            case R.layout.activity_album_register:
                return new AlbumRegisterBinding(root);
            case R.layout.activity_archive_detail:
                return new ArchiveDetailBinding(root);
            case R.layout.activity_archive_edit:
                return new ArchiveEditBinding(root);
            case R.layout.activity_archive_tag_select:
                return new ArchiveTagSelectBinding(root);
            case R.layout.activity_camera:
                return new CameraBinding(root);
            // CardViewActivity casts its setContentView result to CardViewBinding, and
            // FullscreenAudioPlayerActivity and IntroActivity cast to the two bindings just below.
            // Changing any of these three classes breaks those casts at run time.
            case R.layout.activity_card_view:
                return new CardViewBinding(root);
            case R.layout.activity_fullscreen_audio_player:
                return new FullscreenAudioPlayerBinding(root);
            case R.layout.activity_intro:
                return new IntroBinding(root);
            case R.layout.activity_playlist:
                return new PlaylistBinding(root);
            case R.layout.activity_qr_scan:
                return new QrScanBinding(root);
            case R.layout.activity_scan_failed:
                return new ScanFailedBinding(root);
            // archive_upload has neither an activity_ nor a fragment_ prefix, which sorts it
            // between the activity and dialog entries.
            case R.layout.archive_upload:
                return new ArchiveUploadBinding(root);
            case R.layout.dialog_agreement:
                return new AgreementDialogBinding(root);
            case R.layout.dialog_confirm:
                return new ConfirmDialogBinding(root);
            case R.layout.dialog_consent:
                return new ConsentDialogBinding(root);
            // Two classes named ViewModelHolderB exist, one in binding here and one in
            // app.bindings for fragment_member_info. Both are written fully qualified, because
            // importing either would hide the other.
            case R.layout.dialog_edit_name:
                return new binding.ViewModelHolderB(root);
            // The playlist and title edit dialogs use classes from the binding package whose names
            // do not follow their layouts.
            case R.layout.dialog_edit_playlist:
                return new PlaylistFragmentB(root);
            case R.layout.dialog_edit_title:
                return new ViewModelHolderC(root);
            case R.layout.dialog_guide:
                return new GuideDialogBinding(root);
            // GuidePopupBinding is the type PageListener casts the guide popup's binding to, so
            // this entry and that cast must agree.
            case R.layout.dialog_guide_popup:
                return new GuidePopupBinding(root);
            // dialog_popup gets PopupBinding while dialog_popup_notice gets PopupDialogBinding;
            // the pairing is set only here.
            case R.layout.dialog_popup:
                return new PopupBinding(root);
            case R.layout.dialog_popup_notice:
                return new PopupDialogBinding(root);
            case R.layout.dialog_qr_result:
                return new QrResultBinding(root);
            // The album add-track fragment is bound by TrackListBinding, not by a class named
            // after the layout.
            case R.layout.fragment_album_add_track:
                return new TrackListBinding(root);
            case R.layout.fragment_album_detail:
                return new AlbumDetailBinding(root);
            case R.layout.fragment_album_hidden:
                return new AlbumHiddenBinding(root);
            case R.layout.fragment_album_list:
                return new AlbumListBinding(root);
            case R.layout.fragment_album_register:
                return new FragmentAlbumRegisterBinding(root);
            case R.layout.fragment_all_artist_archive:
                return new FragmentAllArtistArchiveBinding(root);
            case R.layout.fragment_appinfo:
                return new AppinfoBinding(root);
            case R.layout.fragment_archive_list:
                return new FragmentArchiveListBinding(root);
            case R.layout.fragment_archive_pick_list:
                return new FragmentArchivePickListBinding(root);
            case R.layout.fragment_archive_sub_list:
                return new FragmentArchiveSubListBinding(root);
            case R.layout.fragment_blank:
                return new BlankBinding(root);
            case R.layout.fragment_card_entry:
                return new CardEntryBinding(root);
            case R.layout.fragment_device_manage:
                return new DeviceManageBinding(root);
            case R.layout.fragment_faq:
                return new FaqBinding(root);
            case R.layout.fragment_gallery_image:
                return new GalleryImageBinding(root);
            case R.layout.fragment_inquiry:
                return new InquiryBinding(root);
            case R.layout.fragment_inquiry_category:
                return new InquiryCategoryBinding(root);
            case R.layout.fragment_inquiry_detail:
                return new InquiryDetailBinding(root);
            case R.layout.fragment_inquiry_old:
                return new InquiryOldBinding(root);
            // Join01BindingImpl, FragmentLoginBindingImpl and MemberQuitBindingImpl are
            // constructed by their Impl names; the caller still sees only ViewDataBinding.
            case R.layout.fragment_join01:
                return new Join01BindingImpl(root);
            case R.layout.fragment_join02:
                return new FragmentJoin02Binding(root);
            case R.layout.fragment_library_list:
                return new FragmentLibraryListBinding(root);
            case R.layout.fragment_login:
                return new FragmentLoginBindingImpl(root);
            case R.layout.fragment_member_album:
                return new FragmentMemberAlbumBinding(root);
            case R.layout.fragment_member_bookmark:
                return new FragmentMemberBookmarkBinding(root);
            // This is the app.bindings ViewModelHolderB, a different class from the one used for
            // dialog_edit_name.
            case R.layout.fragment_member_info:
                return new app.bindings.ViewModelHolderB(root);
            case R.layout.fragment_member_push:
                return new MemberPushBinding(root);
            case R.layout.fragment_member_quit:
                return new MemberQuitBindingImpl(root);
            case R.layout.fragment_my_album:
                return new MyAlbumBinding(root);
            case R.layout.fragment_my_album_detail:
                return new MyAlbumDetailBinding(root);
            case R.layout.fragment_my_album_edit:
                return new MyAlbumEditBinding(root);
            case R.layout.fragment_my_album_list:
                return new MyAlbumListBinding(root);
            case R.layout.fragment_my_page:
                return new MyPageBinding(root);
            case R.layout.fragment_notice:
                return new NoticeBinding(root);
            case R.layout.fragment_offline_album_detail:
                return new OfflineAlbumDetailBinding(root);
            case R.layout.fragment_offline_album_list:
                return new OfflineAlbumListBinding(root);
            case R.layout.fragment_offline_player_audio:
                return new OfflinePlayerAudioBinding(root);
            case R.layout.fragment_player:
                return new PlayerBinding(root);
            case R.layout.fragment_player_video:
                return new PlayerVideoBinding(root);
            case R.layout.fragment_register_serial:
                return new RegisterSerialBinding(root);
            // reset_password01 maps to the unnumbered ResetPasswordBinding, while steps 02 and 03
            // map to numbered classes.
            case R.layout.fragment_reset_password01:
                return new ResetPasswordBinding(root);
            case R.layout.fragment_reset_password02:
                return new ResetPassword02Binding(root);
            case R.layout.fragment_reset_password03:
                return new ResetPassword03Binding(root);
            case R.layout.fragment_setting:
                return new SettingBinding(root);
            case R.layout.fragment_shop_category_product:
                return new ShopCategoryProductBinding(root);
            case R.layout.fragment_shop_main:
                return new ShopMainBinding(root);
            // The plain guide layout has its own GuideBinding, separate from dialog_guide's
            // GuideDialogBinding.
            case R.layout.guide:
                return new GuideBinding(root);
            // item_agreement is bound by the generically named ItemBinding from app.databinding.
            case R.layout.item_agreement:
                return new ItemBinding(root);
            case R.layout.item_album:
                return new ItemAlbumBinding(root);
            case R.layout.item_album_card:
                return new AlbumCardBinding(root);
            case R.layout.item_album_edit_row:
                return new AlbumEditRowBinding(root);
            case R.layout.item_album_grid:
                return new ItemAlbumGridBinding(root);
            case R.layout.item_album_track_row:
                return new AlbumTrackRowBinding(root);
            case R.layout.item_artist:
                return new ArtistItemBinding(root);
            case R.layout.item_banner:
                return new ItemBannerBinding(root);
            case R.layout.item_banner_pager:
                return new ItemBannerPagerBinding(root);
            case R.layout.item_grid:
                return new GridItemBinding(root);
            case R.layout.item_list:
                return new ListItemBinding(root);
            case R.layout.item_option:
                return new ItemOptionBinding(root);
            case R.layout.item_play_row:
                return new PlayRowBinding(root);
            case R.layout.item_playlist_row:
                return new PlaylistRowBinding(root);
            case R.layout.item_sheet:
                return new SheetBinding(root);
            case R.layout.item_shop:
                return new ItemShopBinding(root);
            case R.layout.item_simple:
                return new ItemSimpleBinding(root);
            case R.layout.item_text:
                return new TextItemBinding(root);
            case R.layout.item_titled_image:
                return new ItemTitledImageBinding(root);
            // Two classes named TrackItemBinding exist, in databinding for item_track and in
            // bindings for item_track_mixed. Each is written fully qualified, so neither import
            // shadows the other.
            case R.layout.item_track:
                return new databinding.TrackItemBinding(root);
            case R.layout.item_track_mixed:
                return new bindings.TrackItemBinding(root);
            // item_track_row uses TrackRowBinding from bindings, unrelated to
            // item_album_track_row's AlbumTrackRowBinding.
            case R.layout.item_track_row:
                return new TrackRowBinding(root);
            case R.layout.item_voice_book:
                return new VoiceBookItemBinding(root);
            case R.layout.layout_drawer_content:
                return new DrawerContentBinding(root);
            case R.layout.layout_header:
                return new HeaderBinding(root);
            case R.layout.layout_list_content:
                return new ListLayoutBinding(root);
            case R.layout.layout_shop_menu:
                return new ShopMenuBinding(root);
            case R.layout.layout_toolbar:
                return new ToolbarBinding(root);
            case R.layout.list_item_album_promo:
                return new ListItemAlbumPromoBinding(root);
            case R.layout.my_album_row:
                return new MyAlbumRowBinding(root);
            // The id is printed as lowercase hex without padding: 255 reads "0xff", and a negative
            // id such as -1 reads "0xffffffff".
            default:
                throw new IllegalArgumentException("No binding for layout 0x" + Integer.toHexString(layoutId));
        }
    }
}
