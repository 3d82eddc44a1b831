/*
 * Holds integer identifiers for string resources as public static final int fields on a final
 * class that has no methods. Some fields get their value where they are declared, which makes them
 * compile-time constants that Java copies into any class reading them. The rest are declared blank
 * and filled in the static block at the end, so readers fetch them from this class at run time.
 * Taken together, the values run from 0x7f090000 to 0x7f090078 with no gap and no value used
 * twice, though declaration order often departs from numeric order.
 */
package br.com.jalretor.radiosmobile.libs.base;

/**
 * IDs para recursos de strings.
 * Gerado automaticamente; não modifique esse arquivo.
 */
@SuppressWarnings("unused")
public final class StringResources {

    /**
     * Compatibility definitions
     */
    public static final int abs__action_bar_home_description = 0x7f090000;
    /**
     * Like the other abs__ entries above the first config_ field, it is initialized where declared
     * and so is a constant expression: a class compiled against it keeps the number itself, and a
     * change here reaches that class only after it is recompiled.
     */
    public static final int abs__action_bar_up_description = 0x7f090001;
    public static final int abs__action_menu_overflow_description = 0x7f090002;
    public static final int abs__action_mode_done = 0x7f090003;
    public static final int abs__activity_chooser_view_see_all = 0x7f090004;
    public static final int abs__activitychooserview_choose_application = 0x7f090005;
    public static final int abs__shareactionprovider_share_with = 0x7f090006;
    public static final int abs__shareactionprovider_share_with_application = 0x7f090007;
    public static final int abs__searchview_description_search = 0x7f090008;
    public static final int abs__searchview_description_query = 0x7f090009;
    public static final int abs__searchview_description_clear = 0x7f09000a;
    public static final int abs__searchview_description_submit = 0x7f09000b;
    /**
     * The abs__ run ends at 0x7f09000c. The next number, 0x7f09000d, goes to config_radio_id,
     * which is declared third among the config_ fields and is set in the static block.
     */
    public static final int abs__searchview_description_voice = 0x7f09000c;

    /**
     * As a blank final, Java requires the static block to assign it exactly once, so a missing or
     * repeated assignment there fails to compile. Because it is not a constant expression, it
     * cannot serve as a switch case label.
     */
    public static final int config_app_name;

    public static final int config_app_name_share;

    public static final int config_radio_id;

    public static final int config_app_type;

    public static final int config_idioma;

    public static final int config_webservice_url;

    public static final int config_ssec_salt;

    public static final int config_webservice_param_set;

    public static final int config_webservice_param_get;

    public static final int config_webservice_param_id;

    /**
     * One of the few config_ fields with an initializer. Together with
     * config_webservice_param_limite (0x7f090018), it fills the slot between
     * config_webservice_param_id (0x7f090016) and config_webservice_param_idioma (0x7f090019),
     * both of which are set in the static block.
     */
    public static final int config_webservice_param_pagina = 0x7f090017;

    public static final int config_webservice_param_limite = 0x7f090018;

    public static final int config_webservice_param_idioma;

    public static final int config_webservice_param_app;

    public static final int config_webservice_param_app_name;

    public static final int config_webservice_param_version_code;

    public static final int config_webservice_param_version_name;

    public static final int config_webservice_param_dpi_screen;

    public static final int config_webservice_param_dpi_height;

    public static final int config_webservice_param_dpi_width;

    public static final int config_webservice_param_radio_visitas_token;

    public static final int config_webservice_param_radio_visitas_uid;

    public static final int config_webservice_param_radio_visitas_time;

    public static final int config_webservice_set_radio_visitas;

    public static final int config_webservice_get_radio;

    /**
     * The image URL entries occupy 0x7f090026 to 0x7f09002b, but the density variants are declared
     * in reverse of their numbers: ldpi has the lowest variant value, 0x7f090027, and xxhdpi the
     * highest, 0x7f09002b.
     */
    public static final int config_url_images = 0x7f090026;

    public static final int config_url_images_xxhdpi = 0x7f09002b;

    public static final int config_url_images_xhdpi = 0x7f09002a;

    public static final int config_url_images_hdpi = 0x7f090029;

    public static final int config_url_images_mdpi = 0x7f090028;

    public static final int config_url_images_ldpi = 0x7f090027;

    public static final int config_webview_sobre;

    public static final int dialog_neutral_button;

    /**
     * Of the dialog button entries, only this one has an initializer. Its number, 0x7f09002f, sits
     * between dialog_neutral_button (0x7f09002e) and dialog_yes_button (0x7f090030), both assigned
     * in the static block.
     */
    public static final int dialog_positive_button = 0x7f09002f;

    public static final int dialog_yes_button;

    public static final int dialog_no_button;

    public static final int erro_conexao_indisponivel;

    public static final int erro_geral;

    public static final int erro_version_name_undefined;

    public static final int offline_btConectar_text = 0x7f090035;

    public static final int menu_home;

    public static final int menu_info;

    public static final int menu_programacao;

    public static final int menu_contato;

    public static final int menu_sobre;

    public static final int ab_menu_sleep;

    /**
     * Constant at 0x7f09003c, while its neighbours ab_menu_sleep (0x7f09003b) and ab_menu_exit
     * (0x7f09003d) are assigned later. Of these three, only this one could appear as a switch case
     * label.
     */
    public static final int ab_menu_reload = 0x7f09003c;

    public static final int ab_menu_exit;

    public static final int ab_menu_exit_dialog_title;

    public static final int ab_menu_exit_dialog_msg;

    public static final int shareactionprovider_geral_subject;

    public static final int shareactionprovider_geral_text;

    public static final int info_header_about = 0x7f090042;

    public static final int info_header_history = 0x7f090043;

    public static final int info_header_localization = 0x7f090044;

    public static final int contato_email_subject;

    public static final int contato_header_text = 0x7f090046;

    public static final int contato_dialog_default_title;

    public static final int contato_dialog_email_title;

    public static final int contato_dialog_phone_title;

    public static final int contato_dialog_sms_title;

    public static final int contato_dialog_site_title;

    public static final int contato_dialog_facebook_title;

    public static final int contato_dialog_twitter_title;

    public static final int contato_dialog_whatsapp_title;

    public static final int contato_dialog_gplus_title;

    public static final int contato_dialog_instagram_title;

    public static final int contato_dialog_youtube_title;

    public static final int contato_dialog_skype_title;

    public static final int contato_dialog_skype_message = 0x7f090053;

    public static final int contato_dialog_skype_error_title;

    public static final int contato_dialog_skype_error_message;

    public static final int contato_intent_chooser;

    public static final int contato_intent_chooser_erro;

    public static final int contato_intent_chooser_email;

    public static final int contato_intent_chooser_sms = 0x7f090059;

    /**
     * Does not continue the contato_ run that ends at 0x7f090059. Instead, the static block gives
     * it 0x7f09002d, which lies between config_webview_sobre and dialog_neutral_button.
     */
    public static final int erro;

    public static final int player_fragment_offline = 0x7f09005a;

    public static final int player_botao_descricao_default = 0x7f09005b;

    public static final int player_carregando_dados_radio = 0x7f09005c;

    public static final int player_service_fone_ouvido_desconectado;

    public static final int player_service_audiofocus_loss;

    public static final int player_service_audiofocus_erro;

    public static final int player_service_carregando_audio;

    public static final int player_service_parado;

    public static final int player_service_tocando;

    public static final int player_service_finalizado = 0x7f090063;

    public static final int player_service_erro_conexao_reconectando;

    /**
     * Its number, 0x7f090065, is followed by player_service_erro_audio1menos5_reconnect
     * (0x7f090066) and player_service_erro_geral (0x7f090067), both set in the static block. Only
     * after those comes player_service_erro_vitamio at 0x7f090068, even though vitamio is declared
     * before them.
     */
    public static final int player_service_erro_audio1menos5 = 0x7f090065;

    public static final int player_service_erro_vitamio = 0x7f090068;

    public static final int player_service_erro_geral;

    public static final int player_service_erro_audio1menos5_reconnect;

    public static final int player_service_sleep_ativado;

    public static final int player_service_sleep_executado;

    public static final int player_opcoes_sleep = 0x7f09006b;

    public static final int sleep_fragment_title;

    public static final int sleep_fragment_title_customizado;

    public static final int sleep_fragment_cancelar_sleep;

    public static final int sleep_fragment_botao_retornar;

    public static final int sleep_fragment_botao_cancelar;

    public static final int sleep_fragment_botao_confirmar;

    public static final int sleep_fragment_toast_executado;

    public static final int sleep_fragment_toast_desativado;

    public static final int sleep_fragment_status_ativado;

    public static final int sleep_fragment_status_desativado;

    /**
     * The only sleep_fragment_ field with an initializer. The group's other entries run from
     * 0x7f09006c to 0x7f090075, and this one follows at 0x7f090076.
     */
    public static final int sleep_fragment_picker_minutos = 0x7f090076;

    /**
     * The abs__ entries resume here at 0x7f090077, after the config_ through sleep_fragment_ run.
     * abs__share_action_provider_share_with, below, takes the last number, 0x7f090078.
     */
    public static final int abs__activity_chooser_view_dialog_title_default = 0x7f090077;

    public static final int abs__share_action_provider_share_with;

    static {
        // Reading any field assigned here triggers class initialization, which runs this block
        // once. Reading one of the initialized-at-declaration fields does not trigger it, because
        // that value is already compiled into the reader.
        config_app_name = 0x7f09000e;
        config_app_name_share = 0x7f09000f;
        // Assignment order need not match numeric order: config_app_name receives 0x7f09000e
        // before config_radio_id receives the lower 0x7f09000d.
        config_radio_id = 0x7f09000d;
        config_app_type = 0x7f090010;
        config_idioma = 0x7f090011;
        config_webservice_url = 0x7f090012;
        config_ssec_salt = 0x7f090013;
        config_webservice_param_set = 0x7f090014;
        config_webservice_param_get = 0x7f090015;
        config_webservice_param_id = 0x7f090016;
        config_webservice_param_idioma = 0x7f090019;
        config_webservice_param_app = 0x7f09001a;
        config_webservice_param_app_name = 0x7f09001b;
        config_webservice_param_version_code = 0x7f09001c;
        config_webservice_param_version_name = 0x7f09001d;
        config_webservice_param_dpi_screen = 0x7f09001e;
        config_webservice_param_dpi_height = 0x7f09001f;
        config_webservice_param_dpi_width = 0x7f090020;
        config_webservice_param_radio_visitas_token = 0x7f090021;
        config_webservice_param_radio_visitas_uid = 0x7f090022;
        config_webservice_param_radio_visitas_time = 0x7f090023;
        // config_webservice_set_radio_visitas receives 0x7f090025 and the following
        // config_webservice_get_radio receives 0x7f090024, the reverse of their order of
        // assignment.
        config_webservice_set_radio_visitas = 0x7f090025;
        config_webservice_get_radio = 0x7f090024;
        config_webview_sobre = 0x7f09002c;
        dialog_neutral_button = 0x7f09002e;
        dialog_yes_button = 0x7f090030;
        dialog_no_button = 0x7f090031;
        erro_conexao_indisponivel = 0x7f090032;
        erro_geral = 0x7f090033;
        erro_version_name_undefined = 0x7f090034;
        menu_home = 0x7f090036;
        menu_info = 0x7f090037;
        menu_programacao = 0x7f090038;
        menu_contato = 0x7f090039;
        menu_sobre = 0x7f09003a;
        ab_menu_sleep = 0x7f09003b;
        ab_menu_exit = 0x7f09003d;
        ab_menu_exit_dialog_title = 0x7f09003e;
        ab_menu_exit_dialog_msg = 0x7f09003f;
        shareactionprovider_geral_subject = 0x7f090040;
        shareactionprovider_geral_text = 0x7f090041;
        contato_email_subject = 0x7f090045;
        contato_dialog_default_title = 0x7f090047;
        contato_dialog_email_title = 0x7f090048;
        contato_dialog_phone_title = 0x7f090049;
        contato_dialog_sms_title = 0x7f09004a;
        contato_dialog_site_title = 0x7f09004b;
        contato_dialog_facebook_title = 0x7f09004c;
        contato_dialog_twitter_title = 0x7f09004d;
        contato_dialog_whatsapp_title = 0x7f09004e;
        contato_dialog_gplus_title = 0x7f09004f;
        contato_dialog_instagram_title = 0x7f090050;
        contato_dialog_youtube_title = 0x7f090051;
        contato_dialog_skype_title = 0x7f090052;
        contato_dialog_skype_error_title = 0x7f090054;
        contato_dialog_skype_error_message = 0x7f090055;
        contato_intent_chooser = 0x7f090056;
        contato_intent_chooser_erro = 0x7f090057;
        contato_intent_chooser_email = 0x7f090058;
        erro = 0x7f09002d;
        player_service_fone_ouvido_desconectado = 0x7f09005d;
        player_service_audiofocus_loss = 0x7f09005e;
        player_service_audiofocus_erro = 0x7f09005f;
        player_service_carregando_audio = 0x7f090060;
        player_service_parado = 0x7f090061;
        player_service_tocando = 0x7f090062;
        player_service_erro_conexao_reconectando = 0x7f090064;
        // Assigned before player_service_erro_audio1menos5_reconnect but with the higher number:
        // 0x7f090067 against 0x7f090066.
        player_service_erro_geral = 0x7f090067;
        player_service_erro_audio1menos5_reconnect = 0x7f090066;
        player_service_sleep_ativado = 0x7f090069;
        player_service_sleep_executado = 0x7f09006a;
        sleep_fragment_title = 0x7f09006c;
        sleep_fragment_title_customizado = 0x7f09006d;
        sleep_fragment_cancelar_sleep = 0x7f09006e;
        sleep_fragment_botao_retornar = 0x7f09006f;
        sleep_fragment_botao_cancelar = 0x7f090070;
        sleep_fragment_botao_confirmar = 0x7f090071;
        sleep_fragment_toast_executado = 0x7f090072;
        sleep_fragment_toast_desativado = 0x7f090073;
        sleep_fragment_status_ativado = 0x7f090074;
        sleep_fragment_status_desativado = 0x7f090075;
        // The last assignment and the highest number in the class, 0x7f090078. Any new blank field
        // also needs its own assignment in this block, or the class will not compile.
        abs__share_action_provider_share_with = 0x7f090078;
    }
}
