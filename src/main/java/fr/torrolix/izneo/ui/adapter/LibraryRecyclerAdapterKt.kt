package fr.torrolix.izneo.ui.adapter
