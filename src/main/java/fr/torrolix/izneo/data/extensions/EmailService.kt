/*
 * Sends a plain-text email through an SMTP server with STARTTLS and password authentication. The
 * constructor fixes the recipient, sender and subject in an Email value and wraps the credentials
 * in UserPassAuthenticator; send then builds a fresh session from the stored server and port,
 * addresses the message to the first recipient and hands it to Transport. Failures are logged, not
 * thrown, so callers get no signal of delivery.
 */
package fr.torrolix.izneo.data.extensions

import javax.mail.Address
import javax.mail.Authenticator
import javax.mail.Message
import javax.mail.PasswordAuthentication
import javax.mail.Session
import javax.mail.Transport
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeMessage
import java.util.Calendar
import java.util.Properties

import timber.log.Timber

/**
 * The SMTP account's name and password are handed in by the caller, not kept in the app.
 */
class EmailService constructor(
    private var server: String,
    private var port: Int,
    username: String,
    password: String
) {

    companion object {
        const val CLIENT_NAME = "Izneo android app"
    }

    val to: List<InternetAddress>
    val from: InternetAddress
    /**
     * Built once in init; send reads its auth, from and subject, while the message text comes from
     * send's argument.
     */
    val email: Email

    init {

        val authenticator =
            UserPassAuthenticator(username, password)
        to = listOf(InternetAddress("reports@mail.example"))
        from = InternetAddress("sender@mail.example")

        email = Email(
            auth = authenticator,
            toList = to,
            from = from,
            subject = "Android payment Issue",
            body = ""
        )
    }

    fun send(body: String) {
        try {
            val properties = Properties()
            properties["mail.smtp.auth"] = "true"
            properties["mail.user"] = email.from
            properties["mail.smtp.host"] = server
            properties["mail.smtp.port"] = port
            properties["mail.smtp.starttls.enable"] = "true"
            properties["mail.mime.charset"] = "UTF-8"
            // getInstance creates a new session for each call, so the current server and port
            // are used.
            val session = Session.getInstance(properties, email.auth)
            val message: Message = MimeMessage(session)
            message.setFrom(email.from)
            message.sentDate = Calendar.getInstance().time
            // Only the first entry of to receives the message; with the one-element list built in
            // init that is the only address.
            message.setRecipient(Message.RecipientType.TO, to[0])

            message.replyTo = arrayOf(email.from)

            // Headers identifying the mailer
            message.addHeader("X-Mailer", EmailService.CLIENT_NAME)
            message.addHeader("Precedence", "bulk")
            message.setSubject(email.subject)
            message.setText(body)
            Transport.send(message)
        } catch (e: Exception) {
            // Any exception, including authentication or connection errors, ends here and is only
            // logged at debug level under the EmailFlow tag.
            Timber.tag("EmailFlow").d("onSendEmail failure $e")
        }
    }

    data class Email(
        val auth: Authenticator,
        val toList: List<InternetAddress>,
        val from: Address,
        val subject: String,
        val body: String,
    )


    /**
     * Authenticator for SMTP Relay
     */
    class UserPassAuthenticator(
        private val username: String,
        private val password: String
    ) :
        Authenticator() {
        /**
         * Returns the same constructor credentials for every request the session makes.
         */
        override fun getPasswordAuthentication(): PasswordAuthentication? {
            return PasswordAuthentication(username, password)
        }
    }
}
