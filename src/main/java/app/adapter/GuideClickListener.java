/*
 * Handles the two buttons on list album rows. Kind 0 logs the click and opens the registration
 * guide page in WebviewActivity with no header. Any other kind opens the album sort dialog. The
 * guide URL is the guide-link string resource followed by a path suffix chosen from
 * AppConstants.localeCode.
 */
package app.adapter;

import config.AppConstants;
import app.dialog.AlbumSortDialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.WebviewActivity;

public final class GuideClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(View view)
    {
        int kind = this.kind;
        AlbumItemViewHolder viewHolder = this.owner;

        switch (kind)
        {
            case 0:

                Context context = viewHolder.context;
                com.google.gson.internal.sql.AppHelper.logButtonClick(context, "앨범목록", "앱_앨범_등록_방법_보기");

                Intent intent = new Intent(context, WebviewActivity.class);
                // URL에 language 적용
                intent.putExtra("show_header", false);
                // The suffix starts empty. ko_kr leaves it empty, so the bare link is used, and
                // unknown locale codes fall back to /en. For example, ja_jp gives link + "/jp",
                // ko_kr gives the link alone, and de_de gives link + "/en".
                String language = "";

                // A switch on a String compares with equals, so localeCode must not be null, or
                // the switch throws NullPointerException.
                switch (AppConstants.localeCode) {
                    case "fr_fr":
                        language = "/fra";
                        break;
                    case "ko_kr":
                        break;
                    case "ja_jp":
                        language = "/jp";
                        break;
                    case "zh_cn":
                        language = "/sc";
                        break;
                    case "zh_tw":
                        language = "/tc";
                        break;
                    case "id_id":
                        language = "/ind";
                        break;
                    case "th_th":
                        language = "/tha";
                        break;
                    case "ms_my":
                        language = "/msa";
                        break;
                    case "es_es":
                        language = "/spa";
                        break;
                    case "ar_ar":
                        language = "/ara";
                        break;
                    case "pt_pt":
                        language = "/por";
                        break;
                    default:
                        language = "/en";
                        break;
                }

                intent.putExtra("url", context.getResources().getString(R.string.register_option_guide_link) + language + "");
                context.startActivity(intent);
                break;

            default:
                // Every kind other than 0 reaches this line. The holder's context must be an
                // AppCompatActivity for the cast to succeed.
                new AlbumSortDialog(26).show((androidx.appcompat.app.AppCompatActivity) viewHolder.context);
                break;
        }
    }
    public GuideClickListener(AlbumItemViewHolder viewHolder, int kind) {
        super();
        this.kind = kind;
        this.owner = viewHolder;
    }
    public final int kind;
    public final AlbumItemViewHolder owner;
}
